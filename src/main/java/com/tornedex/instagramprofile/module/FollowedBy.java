/*
 * Follower count parsed from the count key under followed_by; it parcels as one int, and the
 * Parcel constructor reads it back in the same position.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FollowedBy implements Parcelable{
  @SerializedName("count") public int count;
  
  @Override public String toString() {
    return "FollowedBy{" +
        "count=" + count +
        '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.count);
  }
  
  public FollowedBy() {
  }

  protected FollowedBy(Parcel in) {
    this.count = in.readInt();
  }

  /**
   * User's readParcelable finds this field to rebuild the object from a Parcel.
   */
  public static final Creator<FollowedBy> CREATOR = new FollowedByCreator();
}
