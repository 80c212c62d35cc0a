/*
 * Binds each TaskInfo of the offers list to a BigOfferHolder row inflated from big_offer_item, and
 * loads the offer icon with Glide. Each holder is built with this adapter, so it can reach
 * bigOfferClickListener through it. The list is held by reference, so row positions index it
 * directly.
 */
package com.dordavan.insta_gf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.tornedex.getxapi.models.TaskInfo;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

import java.util.ArrayList;

/**
 * Big offer rows: icon, title, description and the points the offer pays.
 */
public class OfferAdapter extends RecyclerView.Adapter<BigOfferHolder> {

    Context context;
    /**
     * Null until setListener is called.
     */
    BigOfferClickListener bigOfferClickListener;
    private LayoutInflater inflater;
    private ArrayList<TaskInfo> offers;

    public OfferAdapter(Context context, ArrayList<TaskInfo> offers) {
        this.context = context;
        this.offers = offers;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(BigOfferClickListener listener) {
        this.bigOfferClickListener = listener;
    }

    /**
     * Replaces only the reference; the RecyclerView shows nothing new until one of the adapter's
     * notify methods is called.
     */
    public void setOffers(ArrayList<TaskInfo> offers) {
        this.offers = offers;
    }

    @Override
    public BigOfferHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BigOfferHolder(this, inflater.inflate(R.layout.big_offer_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BigOfferHolder holder, int position) {
        // No header rows come before the offers, so position 0 is the first offer.
        TaskInfo offer = offers.get(position);
        holder.name.setText(offer.title);
        holder.tip.setText(offer.description);
        // The points get a plus sign in front, so 50 points shows as "+50".
        holder.confirm.setText("+" + offer.points);
        Glide.with(context).load(offer.iconUrl).into(holder.image);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return offers == null ? 0 : offers.size();
    }
}
