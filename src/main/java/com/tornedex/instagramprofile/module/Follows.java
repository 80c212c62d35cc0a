/*
 * Count parsed from the count key under follows; writeToParcel stores the single int that the
 * Parcel constructor reads back.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Follows implements Parcelable {
  @SerializedName("count") public int count;
  
  @Override public String toString() {
    return "Follows{" +
        "count=" + count +
        '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.count);
  }
  
  public Follows() {
  }

  protected Follows(Parcel in) {
    this.count = in.readInt();
  }

  /**
   * User restores this object through readParcelable, which finds the creator via this field.
   */
  public static final Creator<Follows> CREATOR = new FollowsCreator();
}
