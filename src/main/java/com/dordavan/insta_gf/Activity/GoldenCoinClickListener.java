/*
 * A tap opens GetCoinActivity from BuyGoldenFollowActivity, through the activity field set in
 * BaseCoinActivity.onCreate.
 */
package com.dordavan.insta_gf.Activity;

import android.view.View;

class GoldenCoinClickListener implements View.OnClickListener {
    final BuyGoldenFollowActivity activity;

    GoldenCoinClickListener(BuyGoldenFollowActivity goldenActivity) {
        super();
        activity = goldenActivity;
    }

    @Override
    final public void onClick(View v) {
        GetCoinActivity.start(activity.activity);
    }
}
