/*
 * Creator behind Comments.CREATOR: createFromParcel delegates to the protected Parcel constructor,
 * which this same-package class can reach, and newArray returns a Comments array of the requested
 * size.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentsCreator implements Parcelable.Creator {
  @Override  public Object createFromParcel(Parcel in) {
    return createComments(in);
  }
  @Override  public Object[] newArray(int size) {
    return newCommentsArray(size);
  }
  public Comments createComments(Parcel source) {
      return new Comments(source);
  }
  public Comments[] newCommentsArray(int size) {
      return new Comments[size];
  }
};
