/*
 * Holds the ProfilePage list found under entry_data; ProfileModule reads only its first element.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EntryData implements Parcelable {
  @SerializedName("ProfilePage") public ArrayList<ProfilePage> profilePages;
  
  @Override public String toString() {
    return "EntryData{" +
        "profilePage=" + profilePages +
        '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // writeTypedList here pairs with createTypedArrayList and ProfilePage.CREATOR in the
    // constructor; a null list is written as a marker and read back as null.
    dest.writeTypedList(this.profilePages);
  }
  
  public EntryData() {
  }

  protected EntryData(Parcel in) {
    this.profilePages = in.createTypedArrayList(ProfilePage.CREATOR);
  }

  public static final Creator<EntryData> CREATOR = new EntryDataCreator();
}
