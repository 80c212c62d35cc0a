/*
 * Root of the JSON that FetchTask extracts from the page, nested as entry_data, then a ProfilePage
 * list, then user and media. The accessors chain through firstProfilePage, and each returns null,
 * or an empty cursor, as soon as a link is missing, so a caller needs one null check instead of
 * one for each level.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProfileModule implements Parcelable {
  @SerializedName("entry_data") public EntryData entryData;

  @Override public String toString() {
    return "ProfileModule{" +
        "entryData=" + entryData +
        '}';
  }

  /**
   * Sorts the first page's media newest first. It does nothing when entry data, pages, the user or
   * its media are absent.
   */
  public void sortMediaNodes() {
    if (this.entryData != null) {
      ArrayList<ProfilePage> profilePages = this.entryData.profilePages;
      if (profilePages != null && !profilePages.isEmpty()) {
        ProfilePage profilePage = profilePages.get(0);
        if (profilePage.user != null && profilePage.user.media != null) {
          profilePage.user.media.sortNodes();
        }
      }
    }
  }

  /**
   * Only the first page counts; null entry data, a null list or an empty list all yield null.
   */
  private ProfilePage firstProfilePage() {
    return entryData != null && entryData.profilePages != null && !entryData.profilePages.isEmpty()
        ? entryData.profilePages.get(0)
        : null;
  }

  public User getUser() {
    ProfilePage profilePage = firstProfilePage();
    return profilePage != null ? profilePage.user : null;
  }

  public Media getMedia() {
    User user = getUser();
    return user != null ? user.media : null;
  }

  /**
   * Empty string when there is no media, though a present media block can still yield a null
   * cursor from PageInfo.
   */
  public String getEndCursor() {
    Media media = getMedia();
    return media != null ? media.getEndCursor() : "";
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Parcels the whole tree through the nested writeParcelable calls of each model.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.entryData, flags);
  }

  public ProfileModule() {
  }

  protected ProfileModule(Parcel in) {
    this.entryData = in.readParcelable(EntryData.class.getClassLoader());
  }

  public static final Creator<ProfileModule> CREATOR = new ProfileModuleCreator();
}
