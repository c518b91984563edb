package gms.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = p6.a_2.r(parcel);
        int namedFieldInt = 0;
        int message = 0;
        String scopeUri = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;

        while (parcel.dataPosition() < end) {
            int fieldType = parcel.readInt();
            char readInt = (char) fieldType;
            if (readInt == '\u0001') {
                namedFieldInt = p6.a_2.m(parcel, fieldType);
            } else if (readInt != '\u0002') {
                if (readInt == '\u0003') {
                    pendingIntent = p6.a_2.d(parcel, fieldType, PendingIntent.CREATOR);
                } else if (readInt != '\u0004') {
                    if (readInt != '\u03e8') {
                        p6.a_2.q(parcel, fieldType);
                    } else {
                        message = p6.a_2.m(parcel, fieldType);
                    }
                } else {
                    connectionResult = p6.a_2.d(parcel, fieldType, ConnectionResult.CREATOR);
                }
            } else {
                scopeUri = p6.a_2.e(parcel, fieldType);
            }
        }

        p6.a_2.i(parcel, end);
        return new Status(message, namedFieldInt, scopeUri, pendingIntent, connectionResult);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
