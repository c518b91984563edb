/*
 * Rebuilds a GoogleSignInAccount from a parcel by reading tagged fields until the parcel position
 * reaches the end value returned by a_2.r. Each header is dispatched on its field id to an a_2
 * reader. Ids 1 to 12 fill locals that are passed to the constructor in id order, and any other id
 * goes to a_2.q. A field absent from the parcel keeps its null or zero default, and a repeated id
 * keeps the last value read.
 */
package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import p6.a_2;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.r(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        Uri field6 = null;
        String field7 = null;
        String field9 = null;
        ArrayList field10 = null;
        String field11 = null;
        String field12 = null;
        int field1 = 0;
        long field8 = 0L;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is held in the low 16 bits of the header
            switch ((char) header) {
                case 1:
                    field1 = a_2.m(parcel, header);
                    break;
                case 2:
                    field2 = a_2.e(parcel, header);
                    break;
                case 3:
                    field3 = a_2.e(parcel, header);
                    break;
                case 4:
                    field4 = a_2.e(parcel, header);
                    break;
                case 5:
                    field5 = a_2.e(parcel, header);
                    break;
                case 6:
                    field6 = a_2.d(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    field7 = a_2.e(parcel, header);
                    break;
                case 8:
                    field8 = a_2.n(parcel, header);
                    break;
                case 9:
                    field9 = a_2.e(parcel, header);
                    break;
                case 10:
                    // Field 10 is read as a list with Scope.CREATOR, just as field 6 is read as a
                    // single value with Uri.CREATOR.
                    field10 = a_2.h(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    field11 = a_2.e(parcel, header);
                    break;
                case 12:
                    field12 = a_2.e(parcel, header);
                    break;
                default:
                    a_2.q(parcel, header);
            }
        }

        // Called once after the loop with the same end value, before the account is built.
        a_2.i(parcel, end);
        return new GoogleSignInAccount(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as GoogleSignInAccount[] so that arrays from this creator hold that type.
        return new GoogleSignInAccount[size];
    }
}
