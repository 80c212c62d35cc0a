/*
 * Backs MediaNode.CREATOR, which Media passes to createTypedArrayList: createFromParcel calls the
 * protected Parcel constructor and newArray returns a MediaNode array of the given size.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaNodeCreator implements Parcelable.Creator {
  @Override  public Object createFromParcel(Parcel in) {
    return createMediaNode(in);
  }
  @Override  public Object[] newArray(int size) {
    return newMediaNodeArray(size);
  }
  public MediaNode createMediaNode(Parcel source) {
      return new MediaNode(source);
  }
  public MediaNode[] newMediaNodeArray(int size) {
      return new MediaNode[size];
  }
};
