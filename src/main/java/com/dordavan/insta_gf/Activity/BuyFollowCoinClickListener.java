/*
 * A tap opens GetCoinActivity, started through BuyFollowActivity's activity field, which
 * BaseCoinActivity sets to the activity itself.
 */
package com.dordavan.insta_gf.Activity;

import android.view.View;

class BuyFollowCoinClickListener implements View.OnClickListener {
    final BuyFollowActivity activity;

    BuyFollowCoinClickListener(BuyFollowActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    final public void onClick(View view) {
        GetCoinActivity.start(activity.activity);
    }
}
