/*
 * Handles taps on PurchaseAdapter's ad and mission rows by launching through AccountLauncher with
 * the adapter's activity.
 */
package com.dordavan.insta_gf.adapter;

import android.view.View;

import com.dordavan.insta_gf.util.AccountLauncher;

class PurchaseAdClickListener implements View.OnClickListener {
    final PurchaseAdapter adapter;

    PurchaseAdClickListener(PurchaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AccountLauncher.launchFirstApp(adapter.activity);
    }

}
