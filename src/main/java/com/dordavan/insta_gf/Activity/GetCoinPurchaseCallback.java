/*
 * Finishes a purchase on GetCoinActivity. Success removes the row at pendingIndex from coinOffers
 * and from the adapter, then shows a sticky snackbar with item.amount in it; failure shows the
 * error. Both hide the loading dialog last.
 */
package com.dordavan.insta_gf.Activity;

import android.support.design.widget.Snackbar;

import com.dordavan.insta_gf.util.StatusListener;
import com.tornedex.getxapi.models.TaskInfo;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

class GetCoinPurchaseCallback implements StatusListener {
    final GetCoinActivity activity;
    final TaskInfo item;

    GetCoinPurchaseCallback(GetCoinActivity activity, TaskInfo item) {
        super();
        this.activity = activity;
        this.item = item;
    }

    @Override
    final public void onSuccess() {
        // pendingIndex must still point at the bought row; removing and notifying the same index
        // keeps the list and the adapter in step.
        activity.coinOffers.remove(activity.pendingIndex);
        activity.offerAdapter.notifyItemRemoved(activity.pendingIndex);
        activity.showSnackbarAction(String.format(activity.getString(R.string.rate_us_purchase_follows_succ), item.amount), activity.getString(R.string.label_got_it));
        activity.hideLoadingDialog();
    }

    @Override
    final public void onFailure(String error) {
        activity.showSnackbar(error, Snackbar.LENGTH_LONG);
        activity.hideLoadingDialog();
    }
}
