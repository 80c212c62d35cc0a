/*
 * Gson writes both ids under the annotated keys app_id and user_id.
 */
package com.tornedex.getxapi.models.purchase;

import com.google.gson.annotations.SerializedName;

/**
 * Fields every request body carries.
 */
public class CommonRequest {
    @SerializedName("app_id")
    public String appId;
    @SerializedName("user_id")
    public String userId;
}
