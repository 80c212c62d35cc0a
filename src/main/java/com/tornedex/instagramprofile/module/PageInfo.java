/*
 * Paging state of a media list from page_info; Media.getEndCursor exposes endCursor, and
 * ProfileFetcher.fetchPage sends its endCursor argument to the server as max_id.
 */
package com.tornedex.instagramprofile.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PageInfo implements Parcelable{
  @SerializedName("has_previous_page") public boolean hasPreviousPage;
  @SerializedName("has_next_page") public boolean hasNextPage;
  @SerializedName("start_cursor") public String startCursor;
  @SerializedName("end_cursor") public String endCursor;

  @Override public String toString() {
    return "PageInfo{" +
        "hasPreviousPage=" + hasPreviousPage +
        ", hasNextPage=" + hasNextPage +
        ", startCursor='" + startCursor + '\'' +
        ", endCursor='" + endCursor + '\'' +
        '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The two flags go out as bytes of 1 or 0 and come back true for any non-zero byte; both cursors
   * follow as strings, and the constructor reads all four in this order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte(this.hasPreviousPage ? (byte) 1 : (byte) 0);
    dest.writeByte(this.hasNextPage ? (byte) 1 : (byte) 0);
    dest.writeString(this.startCursor);
    dest.writeString(this.endCursor);
  }
  
  public PageInfo() {
  }

  protected PageInfo(Parcel in) {
    this.hasPreviousPage = in.readByte() != 0;
    this.hasNextPage = in.readByte() != 0;
    this.startCursor = in.readString();
    this.endCursor = in.readString();
  }

  public static final Creator<PageInfo> CREATOR = new PageInfoCreator();
}
