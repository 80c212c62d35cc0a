/*
 * Handles taps on OfferAdapter2's coin footer row by starting GetCoinActivity from the adapter's
 * activity.
 */
package com.dordavan.insta_gf.adapter;

import android.view.View;

import com.dordavan.insta_gf.Activity.GetCoinActivity;

class FootClickListener implements View.OnClickListener {
    final OfferAdapter2 adapter;

    FootClickListener(OfferAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
       GetCoinActivity.start(adapter.activity);
    }
}
