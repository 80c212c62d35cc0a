/*
 * Parcelable wrapper for a media item's comment count, read by Gson from the count key and written
 * to a Parcel as a single int.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Comments implements Parcelable {
  @SerializedName("count") public int count;
  
  @Override public String toString() {
    return "Comments{" +
        "count=" + count +
        '}';
  }

  @Override public int describeContents() {
    return 0;
  }


  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.count);
  }
  
  public Comments() {
  }

  protected Comments(Parcel in) {
    this.count = in.readInt();
  }

  /**
   * Parcel readers look up this static field; the creator rebuilds instances through the Parcel
   * constructor.
   */
  public static final Creator<Comments> CREATOR = new CommentsCreator();
}
