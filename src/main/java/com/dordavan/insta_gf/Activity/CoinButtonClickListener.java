/*
 * Handler for the toolbar coin image, set by setupCoinImageClick: a tap opens GetCoinActivity from
 * the base activity.
 */
package com.dordavan.insta_gf.Activity;

import android.view.View;

class CoinButtonClickListener implements View.OnClickListener {
    final BaseCoinActivity activity;

    CoinButtonClickListener(BaseCoinActivity baseActivity) {
        super();
        activity = baseActivity;
    }

    @Override
    final public void onClick(View v) {
        GetCoinActivity.start(activity.activity);
    }
}
