/*
 * Keeps the account input's text in the dark color resource when it gains or loses focus, reading
 * the input field and resources from the login activity it was built with.
 */
package com.dordavan.insta_gf.Activity;

import android.view.View;

import com.rfvijn.Android_GF_CoinNL_Rolling.R;

class FocusColorListener implements View.OnFocusChangeListener {

    final LoginActivity activity;

    FocusColorListener (LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Both branches apply the same color, so the text looks the same whichever way focus
        // changes.
        if (hasFocus){
            activity.accountInput.setTextColor(activity.getResources().getColor(R.color.dark));
        } else {
            activity.accountInput.setTextColor(activity.getResources().getColor(R.color.dark));
        }
    }
}
