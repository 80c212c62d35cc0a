/*
 * Finishes a follow purchase started by buyItem. On success it writes AppState.user.coins into the
 * counter, hides the loading dialog and shows a sticky snackbar whose text depends on whether the
 * offer was followers or golden follows. On error it hides the dialog and shows the message.
 */
package com.dordavan.insta_gf.Activity;

import android.support.design.widget.Snackbar;

import com.dordavan.insta_gf.AppState;
import com.dordavan.insta_gf.util.ProfileListener;
import com.tornedex.getxapi.models.Offer;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

class FollowPurchaseCallback implements ProfileListener {
    final BaseCoinActivity activity;
    final Offer item;

    FollowPurchaseCallback(BaseCoinActivity activity, Offer item) {
        super();
        this.activity = activity;
        this.item = item;
    }

    @Override
    final public void onSuccess(String msg) {
        activity.updateCoinAmount(AppState.user.coins);
        activity.hideLoadingDialog();
        // An offer that is neither kind still hides the dialog but shows no snackbar.
        if (item.isFollowers()) {
            activity.showSnackbarActionRes(R.string.iap_purchase_follows_succ, R.string.label_got_it);
        } else if (item.isGoldenFollows()) {
            activity.showSnackbarActionRes(R.string.iap_purchase_golden_follows_succ, R.string.label_got_it);
        }
    }

    @Override
    final public void onError(String error) {
        activity.hideLoadingDialog();
        activity.showSnackbar(error, Snackbar.LENGTH_LONG);
    }
}
