/*
 * Handles the username submit button. It trims the typed text and rejects an empty value with a
 * snackbar. Otherwise it starts a profile fetch whose progress and result go to
 * ProfileFetchCallback.
 */
package com.dordavan.insta_gf.Activity;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;

import com.tornedex.instagramprofile.fetch.ProfileFetcher;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

class UsernameSubmitListener implements View.OnClickListener {

    final LoginActivity activity;

    UsernameSubmitListener (LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String str = activity.accountInput.getText().toString().trim();
        // Trimming first means input made only of spaces counts as empty and never reaches the
        // fetcher.
        if (TextUtils.isEmpty(str)){
            activity.showSnackbarRes(R.string.msg_no_enter_username ,Snackbar.LENGTH_SHORT);
            return;
        }

        // The callback reaches the activity through this listener.
        ProfileFetcher.fetch(str, new ProfileFetchCallback(UsernameSubmitListener.this) );
    }
}
