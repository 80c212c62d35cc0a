/*
 * Click listener that keeps, in a final field, the BigOfferActivity it was made for.
 */
package com.dordavan.insta_gf.Activity;

import android.view.View;

class BigOfferCoinClickListener implements View.OnClickListener {
    final BigOfferActivity activity;

    BigOfferCoinClickListener(BigOfferActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    final public void onClick(View view) {
    }
}
