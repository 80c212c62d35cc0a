package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

/**
 * The account an order is for.
 */
public class BlockList extends Reward {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("username")
    public String username;
    @SerializedName("full_name")
    public String fullName;
    @SerializedName("profile_pic_url")
    public String profilePicUrl;
    @SerializedName("thumbnail_url")
    public String thumbnailUrl;
    @SerializedName("low_resolution_url")
    public String lowResolutionUrl;
    @SerializedName("standard_resolution_url")
    public String standardResolutionUrl;
    @SerializedName("follower_count")
    public String followerCount;
}
