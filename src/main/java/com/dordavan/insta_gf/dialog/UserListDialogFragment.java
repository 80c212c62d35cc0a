/*
 * Loads the saved accounts from AccountStore when the view is created and shows them through a
 * UserAdapter in a vertical list. The fragment acts as the adapter's click listener. The fragment
 * and the adapter share one accounts list, so a delete done here removes the entry from the list
 * and then tells the adapter which row to drop.
 */
package com.dordavan.insta_gf.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavan.insta_gf.adapter.UserAdapter;
import com.dordavan.insta_gf.adapter.UserItemClickListener;
import com.dordavan.insta_gf.util.AccountStore;
import com.dordavan.insta_gf.util.model.Account;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

import java.util.ArrayList;

/**
 * Lists the saved accounts. A row tap hands the account to the listener and closes the dialog;
 * the delete button removes the account from the store and the list.
 */
public class UserListDialogFragment extends DialogFragment implements UserItemClickListener {

    private UserSelectListener listener;
    private ArrayList<Account> accounts;
    private UserAdapter adapter;

    /**
     * The list has one column, as LoginActivity asks.
     */
    public static UserListDialogFragment newInstance(int columnCount, UserSelectListener listener) {
        UserListDialogFragment fragment = new UserListDialogFragment();
        // The listener is kept only in this field and is set only here.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.user_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A fresh list is read on each view creation, so it shows the store as it is at that
        // moment.
        accounts = AccountStore.getInstance(getContext()).getAccounts();
        adapter = new UserAdapter(getContext(), accounts);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onItemClick(View v, int position) {
        Account account = accounts.get(position);
        // Only the delete button's id counts as a delete; a tap on any other view selects the
        // account.
        if (v.getId() == R.id.user_del) {
            // The store drops every saved entry with this username, while the local remove drops
            // this one object, since Account does not override equals.
            AccountStore.getInstance(getContext()).removeAccount(account);
            accounts.remove(account);
            // Later rows shift down by one: deleting position 1 of 3 leaves the rows at positions
            // 0 and 1.
            adapter.notifyItemRemoved(position);
        } else {
            // With no listener the dialog still closes.
            if (listener != null) listener.onUserSelected(account);
            dismiss();
        }
    }
}
