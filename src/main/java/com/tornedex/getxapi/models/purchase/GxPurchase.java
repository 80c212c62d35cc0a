/*
 * Gson model of a purchase request: each public field maps to the JSON key in its annotation, and
 * any fields CommonRequest declares are serialized with it.
 */
package com.tornedex.getxapi.models.purchase;

import com.google.gson.annotations.SerializedName;
import com.tornedex.getxapi.models.Offer;
import com.tornedex.getxapi.models.PurchaseInfo;
import com.tornedex.getxapi.models.Reward;
import com.tornedex.getxapi.models.UserSession;

public class GxPurchase extends CommonRequest{
    @SerializedName("transaction_id")
    public String transactionId;
    @SerializedName("way")
    public String way;
    @SerializedName("user_info")
    public UserSession userInfo;
    @SerializedName("offer")
    public Offer offer;
    @SerializedName("resource")
    public Reward resource;
    @SerializedName("receipt")
    public PurchaseInfo receipt;

    /**
     * Builds a debug string in which the two string fields are single-quoted and the nested
     * objects use their own toString, so null fields print as null.
     */
    @Override
    public String toString() {
        return "GxPurchase{" +
            "transactionId='" + transactionId + '\'' +
            ", way='" + way + '\'' +
            ", userInfo=" + userInfo +
            ", offer=" + offer +
            ", resource=" + resource +
            ", receipt=" + receipt +
            '}';
    }
}
