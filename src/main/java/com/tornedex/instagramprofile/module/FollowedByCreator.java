/*
 * Backs FollowedBy.CREATOR: createFromParcel forwards to the protected Parcel constructor, visible
 * within this package, and newArray allocates a FollowedBy array of the requested length.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

final class FollowedByCreator implements Parcelable.Creator {
  @Override  public Object createFromParcel(Parcel in) {
    return createFollowedBy(in);
  }
  @Override  public Object[] newArray(int size) {
    return newFollowedByArray(size);
  }
  public FollowedBy createFollowedBy(Parcel source) {
      return new FollowedBy(source);
  }
  public FollowedBy[] newFollowedByArray(int size) {
      return new FollowedBy[size];
  }
};
