/*
 * Cancel on ConfirmActivity: a tap finishes the activity, which returns to the previous screen.
 */
package com.dordavan.insta_gf.Activity;

import android.view.View;

class ConfirmCancelClickListener implements View.OnClickListener {
    final ConfirmActivity activity;

    ConfirmCancelClickListener(ConfirmActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    final public void onClick(View view) {
        activity.finish();
    }

}
