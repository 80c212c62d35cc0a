/*
 * Handles the confirm tap on ConfirmActivity. It refuses when no profile is loaded or the profile
 * is private, showing a snackbar for each case. Otherwise it refreshes the user, opens
 * BuyChooseActivity and stores the profile's username and id as an Account.
 */
package com.dordavan.insta_gf.Activity;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.dordavan.insta_gf.AppState;
import com.dordavan.insta_gf.util.AccountManager;
import com.dordavan.insta_gf.util.AccountStore;
import com.dordavan.insta_gf.util.model.Account;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

class ConfirmClickListener implements View.OnClickListener {
    final ConfirmActivity activity;

    ConfirmClickListener(ConfirmActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    final public void onClick(View view) {
        if (AppState.profileModule == null) {
            activity.showSnackbar(activity.getString(R.string.msg_need_load_user_info), Snackbar.LENGTH_LONG);
        } else if (AppState.profileModule.getUser().isPrivate) {
            activity.showSnackbar(activity.getString(R.string.msg_account_private), Snackbar.LENGTH_LONG);
        } else {
            // The saved Account takes its username and id from the same profile that passed the
            // private check above.
            AccountManager.refreshUser(activity.activity);
            BuyChooseActivity.start(activity.activity);
            Account account = new Account();
            account.username = AppState.profileModule.getUser().username;
            account.userId = AppState.profileModule.getUser().id;
            AccountStore.getInstance(activity.getApplicationContext()).saveAccount(account);
        }
    }
}
