/*
 * Serves the purchase packages of the settings GxStore holds, one type at a time, as a new list on
 * each call. One instance per process wraps GxStore. Every list call goes through getSettings, so
 * it sees whatever the store holds at that moment.
 */
package com.tornedex.getxapi;

import android.content.Context;

import com.tornedex.getxapi.models.IdGenerator;
import com.tornedex.getxapi.models.Item;
import com.tornedex.getxapi.models.Offer;

import java.util.ArrayList;

/**
 * Purchase packages of the saved settings, one fresh list per call.
 */
public class OfferRepository {

    private static OfferRepository instance;

    private final GxStore store;

    private OfferRepository(Context context) {
        store = GxStore.getInstance(context);
    }

    public static synchronized OfferRepository getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context stops the singleton from holding on to whichever
            // Activity called first.
            instance = new OfferRepository(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The saved settings, or empty settings (views off) before the first reply.
     */
    public IdGenerator getSettings() {
        IdGenerator settings = store.getIdGenerator();
        return settings != null ? settings : new IdGenerator();
    }

    public ArrayList<Item> getFollowOffers() {
        return getOffers(Offer.TYPE_FOLLOWERS);
    }

    public ArrayList<Item> getGoldenFollowOffers() {
        return getOffers(Offer.TYPE_GOLDEN_FOLLOWERS);
    }

    public ArrayList<Item> getLikeOffers() {
        return getOffers(Offer.TYPE_LIKES);
    }

    public ArrayList<Item> getViewOffers() {
        return getOffers(Offer.TYPE_VIEWS);
    }

    /**
     * Keeps the packages whose type equals the asked one, in saved order, and a null type never
     * matches. Packages of types likes, views and likes give two rows for TYPE_LIKES, and no saved
     * packages give an empty list, not null.
     */
    private ArrayList<Item> getOffers(String type) {
        ArrayList<Item> offers = new ArrayList<>();
        ArrayList<Offer> packages = getSettings().packages;
        if (packages != null) {
            for (Offer offer : packages) {
                if (type.equals(offer.type)) offers.add(offer);
            }
        }
        return offers;
    }
}
