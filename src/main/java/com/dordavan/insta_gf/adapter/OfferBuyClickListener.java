/*
 * Handles offer-row taps by asking the activity to buy the row's offer for the adapter's media
 * node, flagging follower and profile offers.
 */
package com.dordavan.insta_gf.adapter;

import android.view.View;

import com.tornedex.getxapi.models.Offer;

class OfferBuyClickListener implements View.OnClickListener {
    final OfferAdapter2 adapter;
    final Offer offer;

    OfferBuyClickListener(OfferAdapter2 adapter, Offer offer) {
        this.adapter = adapter;
        this.offer = offer;
    }

    @Override
    public void onClick(View v) {
        // The node is read at tap time; while it is null, the tap is ignored.
        if (adapter.mediaNode != null) {
            adapter.activity.buyItem(offer, adapter.mediaNode, offer.isFollowers() || offer.isProfileOffer());
        }
    }
}
