/*
 * Wraps the user object of one profile entry; ProfileModule reads the user only from the first
 * entry in the list.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProfilePage implements Parcelable {
  @SerializedName("user") public User user;

  @Override public String toString() {
    return "ProfilePage{" +
        "user=" + user +
        '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // writeParcelable records a null user as such, and readParcelable with User's class loader
    // restores it.
    dest.writeParcelable(this.user, flags);
  }
  
  public ProfilePage() {
  }

  protected ProfilePage(Parcel in) {
    this.user = in.readParcelable(User.class.getClassLoader());
  }

  public static final Creator<ProfilePage> CREATOR = new ProfilePageCreator();
}
