/*
 * Reached through TaskInfo.CREATOR, for instance when GxUser's constructor reads its task;
 * newArray returns size empty slots.
 */
package com.tornedex.getxapi.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a TaskInfo from a Parcel through TaskInfo(Parcel).
 */
final class TaskInfoCreator implements Parcelable.Creator<TaskInfo> {
    @Override
    public TaskInfo createFromParcel(Parcel source) {
        return new TaskInfo(source);
    }

    @Override
    public TaskInfo[] newArray(int size) {
        return new TaskInfo[size];
    }
}
