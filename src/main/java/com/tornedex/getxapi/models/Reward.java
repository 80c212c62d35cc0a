package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

/**
 * What an order or a task is for: a BlockList (an account) or a MediaRequest (a media), with the
 * owner's account fields both carry.
 */
public class Reward {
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
}
