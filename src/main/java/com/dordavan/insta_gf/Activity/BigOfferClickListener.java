package com.dordavan.insta_gf.Activity;

import android.view.View;

class BigOfferClickListener implements View.OnClickListener {
    final BigOfferActivity activity;

    BigOfferClickListener(BigOfferActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    final public void onClick(View view) {
    }
}
