/*
 * Gson fills this from replies, and it crosses Android components as a Parcelable. writeToParcel
 * puts id, coins and taskInfo in that sequence, GxUser(Parcel) reads them back the same way, and
 * GxUserCreator calls that constructor.
 */
package com.tornedex.getxapi.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's user: coin balance and, when the backend has one for this user, a pending task.
 */
public class GxUser implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("coins")
    public int coins;
    @SerializedName("task_info")
    public TaskInfo taskInfo;

    public GxUser() {
    }

    protected GxUser(Parcel in) {
        this.id = in.readString();
        this.coins = in.readInt();
        // TaskInfo's class loader lets the nested CREATOR be found; a null task written here reads
        // back as null.
        this.taskInfo = in.readParcelable(TaskInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.coins);
        dest.writeParcelable(this.taskInfo, flags);
    }

    public static final Creator<GxUser> CREATOR = new GxUserCreator();
}
