/*
 * Opens the login activity's history dialog when the attached view is clicked.
 */
package com.dordavan.insta_gf.Activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final LoginActivity activity;

    RetryClickListener (LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showHistoryDialog();
    }
}
