package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

/**
 * The account an order is for.
 */
public class BlockList extends Reward {
    @SerializedName("follower_count")
    public String followerCount;
}
