/*
 * Backs PageInfo.CREATOR, which Media's readParcelable uses: createFromParcel forwards to the
 * protected Parcel constructor and newArray allocates a PageInfo array of that size.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

final class PageInfoCreator implements Parcelable.Creator {
  @Override  public Object createFromParcel(Parcel in) {
    return createPageInfo(in);
  }
  @Override  public Object[] newArray(int size) {
    return newPageInfoArray(size);
  }
  public PageInfo createPageInfo(Parcel source) {
      return new PageInfo(source);
  }
  public PageInfo[] newPageInfoArray(int size) {
      return new PageInfo[size];
  }
};
