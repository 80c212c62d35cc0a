/*
 * One post from the media list, filled by Gson from the keys in its annotations and parcelled
 * field by field. Its natural order, which Media.sortNodes uses through Collections.sort, compares
 * the date values so that later posts come first.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MediaNode implements Parcelable, Comparable {
  @SerializedName("id") public String id;
  @SerializedName("code") public String code;
  @SerializedName("thumbnail_src") public String thumbnailSrc;
  @SerializedName("display_src") public String displaySrc;
  @SerializedName("owner") public User owner;
  @SerializedName("likes") public Likes likes;
  @SerializedName("comments") public Comments comments;
  @SerializedName("is_video") public boolean isVideo;
  @SerializedName("date") public double date;
  @SerializedName("caption") public String caption;

  /**
   * Raw Comparable: the argument must be a MediaNode or the cast throws ClassCastException.
   */
  @Override public int compareTo(Object other) {
    return compareByDate((MediaNode) other);
  }

  // newest first
  public int compareByDate(MediaNode another) {
    // For this.date 100 and another.date 250 the result is 150, so this node sorts after the newer
    // one; the double difference is truncated, so nodes 0.5 apart give 0 and count as equal.
    return (int) (another.date - this.date);
  }

  @Override public String toString() {
    return "MediaNode{" +
        "id='" + id + '\'' +
        ", code='" + code + '\'' +
        ", thumbnailSrc='" + thumbnailSrc + '\'' +
        ", displaySrc='" + displaySrc + '\'' +
        ", user=" + owner +
        ", likes=" + likes +
        ", comments=" + comments +
        ", isVideo=" + isVideo +
        ", date=" + date +
        '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Nested objects go through writeParcelable, isVideo is one byte of 1 or 0, and the constructor
   * below must read every field in exactly this order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.code);
    dest.writeString(this.thumbnailSrc);
    dest.writeString(this.displaySrc);
    dest.writeParcelable(this.owner, flags);
    dest.writeParcelable(this.likes, flags);
    dest.writeParcelable(this.comments, flags);
    dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
    dest.writeDouble(this.date);
    dest.writeString(this.caption);
  }
  
  public MediaNode() {
  }

  protected MediaNode(Parcel in) {
    this.id = in.readString();
    this.code = in.readString();
    this.thumbnailSrc = in.readString();
    this.displaySrc = in.readString();
    this.owner = in.readParcelable(User.class.getClassLoader());
    this.likes = in.readParcelable(Likes.class.getClassLoader());
    this.comments = in.readParcelable(Comments.class.getClassLoader());
    this.isVideo = in.readByte() != 0;
    this.date = in.readDouble();
    this.caption = in.readString();
  }

  public static final Creator<MediaNode> CREATOR = new MediaNodeCreator();
}
