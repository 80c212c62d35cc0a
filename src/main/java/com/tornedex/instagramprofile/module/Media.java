/*
 * A user's media block: total count, paging info and the nodes of the current page. sortNodes
 * orders the nodes newest first through MediaNode's comparison, and the accessors fall back to
 * defaults when page_info is absent.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;

public class Media implements Parcelable {
  @SerializedName("count") public int count;
  @SerializedName("page_info") public PageInfo pageInfo;
  @SerializedName("nodes") public ArrayList<MediaNode> nodes;

  public void sortNodes() {
    if (nodes != null && !nodes.isEmpty()) {
      Collections.sort(nodes);
    }
  }

  public String getEndCursor() {
    // Returns an empty string without page_info, but passes through a null end_cursor if page_info
    // lacked one.
    return pageInfo != null ? pageInfo.endCursor : "";
  }

  public boolean hasNextPage() {
    return pageInfo == null ? false : pageInfo.hasNextPage;
  }

  @Override public String toString() {
    return "Media{" +
        "count=" + count +
        ", pageInfo=" + pageInfo +
        ", nodes=" + nodes +
        '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Order is count, page info, nodes; the Parcel constructor must read in this same order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.count);
    dest.writeParcelable(this.pageInfo, flags);
    dest.writeTypedList(this.nodes);
  }
  
  public Media() {
  }

  protected Media(Parcel in) {
    this.count = in.readInt();
    this.pageInfo = in.readParcelable(PageInfo.class.getClassLoader());
    this.nodes = in.createTypedArrayList(MediaNode.CREATOR);
  }

  public static final Creator<Media> CREATOR = new MediaCreator();
}
