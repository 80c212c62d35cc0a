package com.tornedex.getxapi;

import com.google.gson.annotations.SerializedName;

/**
 * Status of a reply; code 200 is success.
 */
public class Meta {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
}
