package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator. createFromParcel goes through Media(Parcel), and newArray returns a Media array.
 */
final class MediaCreator implements Parcelable.Creator {
  @Override  public Object createFromParcel(Parcel in) {
    return createMedia(in);
  }
  @Override  public Object[] newArray(int size) {
    return newMediaArray(size);
  }
  public Media createMedia(Parcel source) {
      return new Media(source);
  }
  public Media[] newMediaArray(int size) {
      return new Media[size];
  }
};
