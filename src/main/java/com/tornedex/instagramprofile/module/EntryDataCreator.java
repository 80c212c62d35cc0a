/*
 * Supplies EntryData.CREATOR: createFromParcel calls the protected Parcel constructor, reachable
 * from this package, and newArray builds an EntryData array of the given size.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

final class EntryDataCreator implements Parcelable.Creator {
  @Override  public Object createFromParcel(Parcel in) {
    return createEntryData(in);
  }
  @Override  public Object[] newArray(int size) {
    return newEntryDataArray(size);
  }
  public EntryData createEntryData(Parcel source) {
      return new EntryData(source);
  }
  public EntryData[] newEntryDataArray(int size) {
      return new EntryData[size];
  }
};
