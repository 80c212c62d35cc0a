/*
 * Finishes an offer purchase on BigOfferActivity. Success drops selectedOffer from
 * AppState.offerList, tells the adapter that row selectedPosition is gone and shows a sticky
 * snackbar with the offer's amount; failure shows the error. Both hide the loading dialog.
 */
package com.dordavan.insta_gf.Activity;

import android.support.design.widget.Snackbar;

import com.dordavan.insta_gf.AppState;
import com.dordavan.insta_gf.util.StatusListener;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

class BigOfferPurchaseCallback implements StatusListener {
    final BigOfferActivity activity;

    BigOfferPurchaseCallback(BigOfferActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    final public void onSuccess() {
        AppState.offerList.remove(activity.selectedOffer);

        // selectedOffer and selectedPosition must name the same row, or the list and what is shown
        // fall out of step.
        activity.adapter.notifyItemRemoved(activity.selectedPosition);
        activity.showSnackbarAction(String.format(activity.getString(R.string.rate_us_purchase_follows_succ), activity.selectedOffer.amount), activity.getString(R.string.label_got_it));
        activity.hideLoadingDialog();
    }

    @Override
    final public void onFailure(String error) {
        activity.showSnackbar(error, Snackbar.LENGTH_LONG);
        activity.hideLoadingDialog();
    }
}
