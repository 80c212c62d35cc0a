/*
 * Like count of one media item, read from the count key; it parcels as a single int, read back by
 * the Parcel constructor.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Likes implements Parcelable {
  @SerializedName("count") public int count;
  
  @Override public String toString() {
    return "Likes{" +
        "count=" + count +
        '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.count);
  }
  
  public Likes() {
  }

  protected Likes(Parcel in) {
    this.count = in.readInt();
  }

  /**
   * MediaNode restores its likes with readParcelable, which relies on this field.
   */
  public static final Creator<Likes> CREATOR = new LikesCreator();
}
