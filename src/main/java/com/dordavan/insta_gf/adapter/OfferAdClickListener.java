/*
 * Handles taps on OfferAdapter2's ad rows by launching through AccountLauncher with the adapter's
 * activity, which is read at tap time.
 */
package com.dordavan.insta_gf.adapter;

import android.view.View;

import com.dordavan.insta_gf.util.AccountLauncher;

class OfferAdClickListener implements View.OnClickListener {
    final OfferAdapter2 adapter;

    OfferAdClickListener(OfferAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AccountLauncher.launchFirstApp(adapter.activity);
    }

}
