/*
 * Turns each Account of the given list into a UserHolder row from user_item, showing the username
 * and the profile picture that Glide loads. The list is held by reference, so a caller that
 * removes an entry from the same list and then calls notifyItemRemoved keeps rows and data in
 * step. Each holder is built with this adapter, so it can reach itemClickListener through it.
 */
package com.dordavan.insta_gf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dordavan.insta_gf.util.model.Account;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

import java.util.ArrayList;

/**
 * Saved accounts, one row each with picture, name and a delete button.
 */
public class UserAdapter extends RecyclerView.Adapter<UserHolder> {

    Context context;
    /**
     * Null until setItemClickListener is called.
     */
    UserItemClickListener itemClickListener;
    private LayoutInflater inflater;
    private ArrayList<Account> accounts;

    public UserAdapter(Context context, ArrayList<Account> accounts) {
        this.context = context;
        this.accounts = accounts;
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(UserItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new UserHolder(this, inflater.inflate(R.layout.user_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        Account account = accounts.get(position);
        holder.userName.setText(account.username);
        // CircleImageView draws bitmaps only, so the cross-fade is left out.
        Glide.with(context).load(account.profilePicUrl).dontAnimate().into(holder.profileImage);
    }

    @Override
    public int getItemCount() {
        // Counts the shared list as it is now, so the list passed in must not be null.
        return accounts.size();
    }
}
