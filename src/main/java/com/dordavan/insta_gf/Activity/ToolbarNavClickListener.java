/*
 * Sends the toolbar's navigation tap to goBack, which finishes the activity unless a subclass
 * overrides it.
 */
package com.dordavan.insta_gf.Activity;

import android.view.View;

class ToolbarNavClickListener implements View.OnClickListener {
    final BaseCoinActivity activity;

    ToolbarNavClickListener(BaseCoinActivity baseActivity) {
        super();
        activity = baseActivity;
    }

    @Override
    final public void onClick(View v) {
        activity.goBack();
    }
}
