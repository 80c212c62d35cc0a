/*
 * Handles taps on ChooseAdapter's ad rows by launching through AccountLauncher with the adapter's
 * context, which is read at tap time.
 */
package com.dordavan.insta_gf.adapter;

import android.view.View;

import com.dordavan.insta_gf.util.AccountLauncher;

class AdClickListener implements View.OnClickListener {
    final ChooseAdapter adapter;

    AdClickListener(ChooseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AccountLauncher.launchFirstApp(adapter.context);
    }

}
