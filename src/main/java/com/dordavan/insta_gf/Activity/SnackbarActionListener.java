/*
 * Action button handler for the sticky snackbars from showSnackbarAction; a tap dismisses the
 * snackbar it was built with.
 */
package com.dordavan.insta_gf.Activity;

import android.support.design.widget.Snackbar;
import android.view.View;

class SnackbarActionListener implements View.OnClickListener {
    final BaseCoinActivity baseActivity;
    final Snackbar snackbar;

    SnackbarActionListener(BaseCoinActivity activity, Snackbar snackbar) {
        super();
        baseActivity = activity;
        this.snackbar = snackbar;
    }

    @Override
    final public void onClick(View v) {
        snackbar.dismiss();
    }
}
