/*
 * Models one offer row read by Gson, whose type string decides how it is treated. Each type test
 * compares a fixed string with type through equals, so an unknown or null type makes every one of
 * them false. The four TYPE_ constants also drive OfferRepository's filtering, while the other
 * kinds are tested against literals.
 */
package com.tornedex.getxapi.models;

import com.google.gson.annotations.SerializedName;

/**
 * A coin tile of the settings or a purchase package; the type string tells the kinds apart.
 */
public class Offer extends Item {

    /**
     * These values must match the backend's type strings exactly, case included, because both the
     * is* tests and OfferRepository compare them with equals.
     */
    public static final String TYPE_FOLLOWERS = "followers";
    public static final String TYPE_GOLDEN_FOLLOWERS = "golden_followers";
    public static final String TYPE_LIKES = "likes";
    public static final String TYPE_VIEWS = "views";

    @SerializedName("id")
    public int id;
    @SerializedName("type")
    public String type;
    @SerializedName("name")
    public String name;
    @SerializedName("price")
    public int price;
    @SerializedName("amount")
    public int amount;
    @SerializedName("discount")
    public int discount;
    @SerializedName("best_deal")
    public boolean bestDeal;
    @SerializedName("points")
    public int points;
    @SerializedName("reward")
    public int reward;
    @SerializedName("hot")
    public boolean hot;
    /**
     * The field is named isNew because new is a Java keyword; the JSON key stays new.
     */
    @SerializedName("new")
    public boolean isNew;

    public boolean isFollowers() {
        return TYPE_FOLLOWERS.equals(type);
    }

    public boolean isGoldenFollows() {
        return TYPE_GOLDEN_FOLLOWERS.equals(type);
    }

    public boolean isLikes() {
        return TYPE_LIKES.equals(type);
    }

    public boolean isViews() {
        return TYPE_VIEWS.equals(type);
    }

    /**
     * Offers bought for an account rather than for a media.
     */
    public boolean isProfileOffer() {
        return isFollowers() || isGoldenFollows();
    }

    public boolean isSupersonic() {
        return "supersonic".equals(type);
    }

    public boolean isFyber() {
        return "fyber".equals(type);
    }

    public boolean isTapjoy() {
        return "tapjoy".equals(type);
    }

    public boolean isNativeX() {
        return "nativex".equals(type);
    }

    public boolean isAdColony() {
        // Compares against abcolony, the same spelling as InitConfig's ab_colony_id key.
        return "abcolony".equals(type);
    }

    public boolean isBigOffer() {
        return "big_offer".equals(type);
    }

    public boolean needsRating() {
        return "rate".equals(type);
    }

    public boolean isSpin() {
        return "spin".equals(type);
    }

    public boolean isHot() {
        return hot;
    }

    public boolean isNew() {
        return isNew;
    }
}
