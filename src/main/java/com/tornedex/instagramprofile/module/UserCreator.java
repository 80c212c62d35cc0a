package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator. createFromParcel goes through User(Parcel), and newArray returns a User array.
 */
final class UserCreator implements Parcelable.Creator {
  @Override  public Object createFromParcel(Parcel in) {
    return createUser(in);
  }
  @Override  public Object[] newArray(int size) {
    return newUserArray(size);
  }
  public User createUser(Parcel source) {
      return new User(source);
  }
  public User[] newUserArray(int size) {
      return new User[size];
  }
};
