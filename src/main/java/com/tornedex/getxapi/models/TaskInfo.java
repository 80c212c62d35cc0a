/*
 * Describes one task, read by Gson from the settings' tasks and rate_task and from a user's
 * task_info, and carried inside GxUser across Parcels. The Parcel code writes nine strings and
 * then two ints, and reads them back in the same sequence. TaskInfoCreator rebuilds instances
 * through TaskInfo(Parcel).
 */
package com.tornedex.getxapi.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An ad, mission or rating task. Parcelable because GxUser carries one.
 */
public class TaskInfo extends Item implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("code")
    public String code;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("link")
    public String link;
    @SerializedName("url")
    public String url;
    @SerializedName("package_name")
    public String packageName;
    @SerializedName("type")
    public String type;
    @SerializedName("amount")
    public int amount;
    @SerializedName("points")
    public int points;

    /**
     * Only the exact type mission counts; a null type gives false.
     */
    public boolean isMission() {
        return "mission".equals(type);
    }

    @Override
    public String toString() {
        // Prints only id, type and points, leaving the other fields out.
        return "TaskInfo{" +
            "id='" + id + '\'' +
            ", type='" + type + '\'' +
            ", points=" + points +
            '}';
    }

    /**
     * Gson and callers start from this, with every field null or zero.
     */
    public TaskInfo() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected TaskInfo(Parcel in) {
        // A new field must go in at the same position here and in writeToParcel, or every later
        // field is read shifted.
        this.id = in.readString();
        this.code = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.iconUrl = in.readString();
        this.link = in.readString();
        this.url = in.readString();
        this.packageName = in.readString();
        this.type = in.readString();
        this.amount = in.readInt();
        this.points = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.iconUrl);
        dest.writeString(this.link);
        dest.writeString(this.url);
        dest.writeString(this.packageName);
        dest.writeString(this.type);
        // amount and points go last, as ints after the strings, which is where the constructor's
        // readInt calls expect them.
        dest.writeInt(this.amount);
        dest.writeInt(this.points);
    }

    public static final Creator<TaskInfo> CREATOR = new TaskInfoCreator();
}
