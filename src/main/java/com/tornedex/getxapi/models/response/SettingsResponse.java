/*
 * A reply whose data object holds the settings, read by Gson into an IdGenerator.
 */
package com.tornedex.getxapi.models.response;

import com.google.gson.annotations.SerializedName;
import com.tornedex.getxapi.models.IdGenerator;

public class SettingsResponse extends GxResponse {

    @SerializedName("data")
    public IdGenerator idGenerator;
}
