/*
 * Callers of the overrides get Object back and cast it to ProfilePage. createProfilePage and
 * newProfilePageArray give typed results directly, and the array holds size empty slots.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator. createFromParcel goes through ProfilePage(Parcel), and newArray returns a ProfilePage
 * array.
 */
final class ProfilePageCreator implements Parcelable.Creator {
  @Override  public Object createFromParcel(Parcel in) {
    return createProfilePage(in);
  }
  @Override  public Object[] newArray(int size) {
    return newProfilePageArray(size);
  }
  public ProfilePage createProfilePage(Parcel source) {
      return new ProfilePage(source);
  }
  public ProfilePage[] newProfilePageArray(int size) {
      return new ProfilePage[size];
  }
};
