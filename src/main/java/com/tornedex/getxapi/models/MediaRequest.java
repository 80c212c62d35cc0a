package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

/**
 * The media an order is for.
 */
public class MediaRequest extends Reward {
    @SerializedName("full_name")
    public String fullName;
    @SerializedName("username")
    public String username;
    @SerializedName("profile_pic_url")
    public String profilePicUrl;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("thumbnail_url")
    public String thumbnailUrl;
    @SerializedName("low_resolution_url")
    public String lowResolutionUrl;
    @SerializedName("standard_resolution_url")
    public String standardResolutionUrl;
    @SerializedName("media_id")
    public String mediaId;
    @SerializedName("media_type")
    public int mediaType;
    @SerializedName("like_count")
    public String likeCount;
}
