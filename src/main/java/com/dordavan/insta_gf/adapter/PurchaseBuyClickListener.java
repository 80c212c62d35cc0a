/*
 * Handles offer-row taps for PurchaseAdapter by passing the row's offer and the adapter's current
 * media node to the activity's buyItem.
 */
package com.dordavan.insta_gf.adapter;

import android.view.View;

import com.tornedex.getxapi.models.Offer;

class PurchaseBuyClickListener implements View.OnClickListener {
    final PurchaseAdapter adapter;
    final Offer offer;

    PurchaseBuyClickListener(PurchaseAdapter adapter, Offer offer) {
        this.adapter = adapter;
        this.offer = offer;
    }

    @Override
    public void onClick(View v) {
        // The flag is true for follower offers and profile offers.
        adapter.activity.buyItem(offer, adapter.mediaNode, offer.isFollowers() || offer.isProfileOffer());
    }
}
