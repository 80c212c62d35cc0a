/*
 * Handles an offer load for BigOfferActivity. On success it hides the loading dialog, takes
 * AppState.offerList as the activity's offers, hands it to the adapter and redraws the whole list.
 * On error it hides the dialog and shows the message in a snackbar.
 */
package com.dordavan.insta_gf.Activity;

import android.support.design.widget.Snackbar;

import com.dordavan.insta_gf.AppState;
import com.dordavan.insta_gf.util.LoadListener;

class BigOfferCallback implements LoadListener {
    final BigOfferActivity activity;

    BigOfferCallback(BigOfferActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    final public void onLoaded() {
        activity.hideLoadingDialog();
        activity.offers = AppState.offerList;
        activity.adapter.setOffers(activity.offers);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    final public void onError(String errorMessage) {
        activity.hideLoadingDialog();
        activity.showSnackbar(errorMessage, Snackbar.LENGTH_LONG);
    }
}
