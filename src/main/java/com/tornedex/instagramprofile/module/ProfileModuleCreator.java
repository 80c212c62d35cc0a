/*
 * The overrides return plain Object and Object[], so callers must cast to ProfileModule. The typed
 * helpers underneath return ProfileModule directly, and newProfileModuleArray's array starts with
 * size empty slots.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator. createFromParcel goes through ProfileModule(Parcel), and newArray returns a ProfileModule
 * array.
 */
final class ProfileModuleCreator implements Parcelable.Creator {
  @Override  public Object createFromParcel(Parcel in) {
    return createProfileModule(in);
  }
  @Override  public Object[] newArray(int size) {
    return newProfileModuleArray(size);
  }
  public ProfileModule createProfileModule(Parcel source) {
      return new ProfileModule(source);
  }
  public ProfileModule[] newProfileModuleArray(int size) {
      return new ProfileModule[size];
  }
};
