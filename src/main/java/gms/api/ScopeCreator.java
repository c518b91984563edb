package gms.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = p6.a_2.r(parcel);
        int namedFieldInt = 0;
        String scopeUri = null;

        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char fieldType = (char) readInt;

            if (fieldType == '\u0001') {
                namedFieldInt = p6.a_2.m(parcel, readInt);
            } else if (fieldType != '\u0002') {
                p6.a_2.q(parcel, readInt);
            } else {
                scopeUri = p6.a_2.e(parcel, readInt);
            }
        }

        p6.a_2.i(parcel, end);
        return new Scope(namedFieldInt, scopeUri);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
