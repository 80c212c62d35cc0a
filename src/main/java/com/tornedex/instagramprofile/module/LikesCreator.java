/*
 * Backs Likes.CREATOR, forwarding createFromParcel to the protected Parcel constructor and
 * returning a Likes array of the requested size from newArray.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

final class LikesCreator implements Parcelable.Creator {
  @Override  public Object createFromParcel(Parcel in) {
    return createLikes(in);
  }
  @Override  public Object[] newArray(int size) {
    return newLikesArray(size);
  }
  public Likes createLikes(Parcel source) {
      return new Likes(source);
  }
  public Likes[] newLikesArray(int size) {
      return new Likes[size];
  }
};
