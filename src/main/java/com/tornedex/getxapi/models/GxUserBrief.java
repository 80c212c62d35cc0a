/*
 * Holds only plain fields: Gson writes each under its SerializedName key, so the annotations, not
 * the field names, fix the JSON the backend reads.
 */
package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

/**
 * The profile sent with a login.
 */
public class GxUserBrief {
    @SerializedName("active")
    public boolean active;
    @SerializedName("follower_count")
    public int followerCount;
    @SerializedName("following_count")
    public int followingCount;
    @SerializedName("full_name")
    public String fullName;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("username")
    public String username;
    @SerializedName("media_count")
    public int mediaCount;
    @SerializedName("profile_pic_url")
    public String profilePicUrl;
    @SerializedName("id")
    public String id;
}
