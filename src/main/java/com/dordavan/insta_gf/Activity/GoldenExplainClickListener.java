/*
 * Shows the golden follows explanation in a yellow snackbar; 8000 is passed as the duration, which
 * Snackbar reads as milliseconds, so it stays eight seconds.
 */
package com.dordavan.insta_gf.Activity;

import android.view.View;

import com.rfvijn.Android_GF_CoinNL_Rolling.R;

class GoldenExplainClickListener implements View.OnClickListener {
    final BuyGoldenFollowActivity activity;

    GoldenExplainClickListener(BuyGoldenFollowActivity goldenActivity) {
        super();
        activity = goldenActivity;
    }

    @Override
    final public void onClick(View v) {
        activity.showColoredSnackbarRes(R.string.golden_explain, 8000, R.color.yellow);
    }
}
