package com.dordavan.insta_gf.dialog;

import com.dordavan.insta_gf.util.model.Account;

/**
 * Receives the account picked in the account history dialog.
 */
public interface UserSelectListener {
    void onUserSelected(Account account);
}
