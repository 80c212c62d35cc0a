/*
 * Implements Follows.CREATOR: createFromParcel forwards to the protected Parcel constructor,
 * reachable from this package, and newArray allocates a Follows array of that size.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

final class FollowsCreator implements Parcelable.Creator {
  @Override  public Object createFromParcel(Parcel in) {
    return createFollows(in);
  }
  @Override  public Object[] newArray(int size) {
    return newFollowsArray(size);
  }
  public Follows createFollows(Parcel source) {
      return new Follows(source);
  }
  public Follows[] newFollowsArray(int size) {
      return new Follows[size];
  }
};
