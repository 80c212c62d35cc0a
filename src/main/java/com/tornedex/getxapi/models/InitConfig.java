/*
 * Gson fills these strings from the settings' init_config object by the annotated keys; a key
 * missing from the reply leaves its field null.
 */
package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

/**
 * Offer-wall keys.
 */
public class InitConfig {
    @SerializedName("app_id")
    public String appId;
    @SerializedName("tapjoy_key")
    public String tapjoyKey;
    @SerializedName("unity_key")
    public String unityKey;
    @SerializedName("native_x_id")
    public String nativeXId;
    /**
     * The JSON key is ab_colony_id while the field is adColonyId, so match the key, not the field
     * name.
     */
    @SerializedName("ab_colony_id")
    public String adColonyId;
    @SerializedName("supersonic_id")
    public String supersonicId;
    @SerializedName("fyber_id")
    public String fyberId;
    @SerializedName("tapjoy_id")
    public String tapjoyId;
}
