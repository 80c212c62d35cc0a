/*
 * Opens the Supersonic offer wall through the activity's OfferWallHandler; when callSupersonic
 * returns false, GetCoinActivity shows its no-offer message instead.
 */
package com.dordavan.insta_gf.Activity;

import android.view.View;

class SupersonicClickListener implements View.OnClickListener {
    final GetCoinActivity activity;

    SupersonicClickListener(GetCoinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    final public void onClick(View view) {
        if (!activity.offerWallHandler.callSupersonic()) {
            activity.showNoOfferMessage();
        }
    }

}
