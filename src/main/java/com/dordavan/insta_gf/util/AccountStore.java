package com.dordavan.insta_gf.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dordavan.insta_gf.util.model.Account;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Saved accounts, oldest first, kept as one JSON list in SharedPreferences.
 */
public class AccountStore {

    private SharedPreferences preferences;
    private Gson gson = new Gson();

    private AccountStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("ACCOUNTS", Context.MODE_PRIVATE);
    }

    /**
     * A new store over the same preferences on each call, so no context is kept between calls.
     */
    public static AccountStore getInstance(Context context) {
        return new AccountStore(context);
    }

    /**
     * An account with the same username is replaced, and the saved one becomes the last.
     */
    public void saveAccount(Account account) {
        ArrayList<Account> accounts = getAccounts();
        remove(accounts, account);
        accounts.add(account);
        save(accounts);
    }

    public void removeAccount(Account account) {
        ArrayList<Account> accounts = getAccounts();
        remove(accounts, account);
        save(accounts);
    }

    /**
     * Never null; an empty list when nothing is saved.
     */
    public ArrayList<Account> getAccounts() {
        ArrayList<Account> accounts = gson.fromJson(preferences.getString("ACCOUNT_LIST", null),
                new TypeToken<ArrayList<Account>>() {}.getType());
        return accounts == null ? new ArrayList<Account>() : accounts;
    }

    /**
     * The account saved most recently, or null when there is none.
     */
    public Account getLastAccount() {
        ArrayList<Account> accounts = getAccounts();
        return accounts.isEmpty() ? null : accounts.get(accounts.size() - 1);
    }

    private void remove(ArrayList<Account> accounts, Account account) {
        for (int i = accounts.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(accounts.get(i).username, account.username)) {
                accounts.remove(i);
            }
        }
    }

    private void save(ArrayList<Account> accounts) {
        preferences.edit().putString("ACCOUNT_LIST", gson.toJson(accounts)).apply();
    }
}
