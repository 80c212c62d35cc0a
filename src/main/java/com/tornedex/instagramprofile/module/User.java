/*
 * Profile owner data filled by Gson from the keys in its annotations: names, counts, picture URLs,
 * flags about the viewer and the media block that holds posts. ProfileModule.getUser exposes it,
 * and FetchTask reports success only when it is present. The object parcels as a flat sequence
 * whose order the Parcel constructor repeats exactly.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {
  @SerializedName("username") public String username;
  @SerializedName("follows") public Follows follows;
  @SerializedName("followed_by") public FollowedBy followedBy;
  @SerializedName("profile_pic_url") public String profilePicUrl;
  @SerializedName("profile_pic_url_hd") public String profilePicUrlHd;
  @SerializedName("id") public String id;
  @SerializedName("full_name") public String fullName;
  /**
   * Posts and paging state; may be null, which ProfileModule.getMedia passes on as null.
   */
  @SerializedName("media") public Media media;
  @SerializedName("is_private") public boolean isPrivate;
  @SerializedName("blocked_by_viewer") public boolean blockedByViewer;
  @SerializedName("followed_by_viewer") public boolean followedByViewer;
  @SerializedName("has_blocked_viewer") public boolean hasBlockedViewer;
  @SerializedName("is_verified") public boolean isVerified;
  
  @Override public String toString() {
    return "User{" +
        "username='" + username + '\'' +
        ", follows=" + follows +
        ", followBy=" + followedBy +
        ", profilePicUrl='" + profilePicUrl + '\'' +
        ", profilePicUrlHD='" + profilePicUrlHd + '\'' +
        ", id='" + id + '\'' +
        ", fullName='" + fullName + '\'' +
        ", media=" + media +
        ", isPrivate=" + isPrivate +
        ", blockedByViewer=" + blockedByViewer +
        ", followedByViewer=" + followedByViewer +
        ", hasBlockedViewer=" + hasBlockedViewer +
        ", isVerified=" + isVerified +
        '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The write order mixes strings, nested objects via writeParcelable and, last, the five flags as
   * bytes; a new field must be written and read at the same position in both methods, or every
   * later field is read misaligned.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.username);
    dest.writeParcelable(this.follows, flags);
    dest.writeParcelable(this.followedBy, flags);
    dest.writeString(this.profilePicUrl);
    dest.writeString(this.profilePicUrlHd);
    dest.writeString(this.id);
    dest.writeString(this.fullName);
    dest.writeParcelable(this.media, flags);
    dest.writeByte(this.isPrivate ? (byte) 1 : (byte) 0);
    dest.writeByte(this.blockedByViewer ? (byte) 1 : (byte) 0);
    dest.writeByte(this.followedByViewer ? (byte) 1 : (byte) 0);
    dest.writeByte(this.hasBlockedViewer ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isVerified ? (byte) 1 : (byte) 0);
  }
  
  public User() {
  }

  /**
   * Each readParcelable gets the nested class's loader so the recorded class name can be resolved;
   * each flag is true for any non-zero byte, so isPrivate written as 1 reads back true.
   */
  protected User(Parcel in) {
    this.username = in.readString();
    this.follows = in.readParcelable(Follows.class.getClassLoader());
    this.followedBy = in.readParcelable(FollowedBy.class.getClassLoader());
    this.profilePicUrl = in.readString();
    this.profilePicUrlHd = in.readString();
    this.id = in.readString();
    this.fullName = in.readString();
    this.media = in.readParcelable(Media.class.getClassLoader());
    this.isPrivate = in.readByte() != 0;
    this.blockedByViewer = in.readByte() != 0;
    this.followedByViewer = in.readByte() != 0;
    this.hasBlockedViewer = in.readByte() != 0;
    this.isVerified = in.readByte() != 0;
  }

  public static final Creator<User> CREATOR = new UserCreator();
}
