package com.tornedex.getxapi.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a GxUser from a Parcel through GxUser(Parcel).
 */
final class GxUserCreator implements Parcelable.Creator<GxUser> {
    @Override
    public GxUser createFromParcel(Parcel source) {
        return new GxUser(source);
    }

    @Override
    public GxUser[] newArray(int size) {
        return new GxUser[size];
    }
}
