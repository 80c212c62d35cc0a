/*
 * A reply whose data object Gson reads into a GxUser, next to GxResponse's meta.
 */
package com.tornedex.getxapi.models.response;

import com.google.gson.annotations.SerializedName;
import com.tornedex.getxapi.models.GxUser;

public class OfferResponse extends GxResponse {

    @SerializedName("data")
    public GxUser user;
}
