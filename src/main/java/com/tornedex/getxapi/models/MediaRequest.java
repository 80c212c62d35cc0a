/*
 * Adds the media id, type and like count to Reward's owner fields, each mapped by Gson through its
 * annotated key.
 */
package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

/**
 * The media an order is for.
 */
public class MediaRequest extends Reward {
    @SerializedName("media_id")
    public String mediaId;
    @SerializedName("media_type")
    public int mediaType;
    @SerializedName("like_count")
    public String likeCount;
}
