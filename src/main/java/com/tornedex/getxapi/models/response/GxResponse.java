/*
 * Base reply model; isSuccess is true only when meta was present and its code equals 200.
 */
package com.tornedex.getxapi.models.response;

import com.google.gson.annotations.SerializedName;
import com.tornedex.getxapi.Meta;

public class GxResponse {

    @SerializedName("meta")
    public Meta meta;

    public boolean isSuccess(){
        return meta != null && meta.code == 200;
    }
}
