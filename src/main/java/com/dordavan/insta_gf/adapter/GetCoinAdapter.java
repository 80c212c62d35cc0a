/*
 * Shows a list of Offer objects as tappable rows, one GetCoinViewHolder per row, all inflated from
 * get_coin_item. Each bind sets a title, an icon, an optional reward line and an optional hot or
 * new corner flag. Taps are not handled here: the holder reads itemClickListener and passes it the
 * adapter position.
 */
package com.dordavan.insta_gf.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavan.insta_gf.Activity.BaseCoinActivity;
import com.tornedex.getxapi.models.Offer;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

import java.util.ArrayList;

public class GetCoinAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so GetCoinViewHolder can read it on every tap; while it is null, taps do
     * nothing.
     */
    OnItemClickListener itemClickListener;
    private LayoutInflater inflater;
    private BaseCoinActivity activity;
    private ArrayList<Offer> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout and holder type.
        return createCoinViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createCoinViewHolder is the only factory for this adapter's
        // holders.
        bindCoinViewHolder((GetCoinViewHolder) holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public GetCoinAdapter(BaseCoinActivity activity, ArrayList<Offer> items) {
        this.items = items;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public GetCoinViewHolder createCoinViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.get_coin_item, parent, false);
        return new GetCoinViewHolder(this, view);
    }

    public void bindCoinViewHolder(GetCoinViewHolder holder, int position) {
        Offer offer = items.get(position);
        holder.coinText.setText(getTitle(offer));
        holder.iconView.setImageResource(getIcon(offer));

        // Recycled holders may still show a flag from an earlier offer, so the flag is hidden
        // before the checks below turn it back on.
        holder.statusFlagView.setVisibility(View.GONE);
        // Only a nonzero reward shows the reward row, hidden first like the flag; the amount fills
        // the format placeholder in free_coin_reward.
        holder.rewardLayout.setVisibility(View.GONE);
        if (offer.reward != 0) {
            holder.rewardLayout.setVisibility(View.VISIBLE);
            holder.rewardText.setText(String.format(activity.getString(R.string.free_coin_reward), offer.reward));
        }
        if (offer.isHot()) {
            holder.statusFlagView.setImageResource(R.mipmap.offer_righttop_hot);
            holder.statusFlagView.setVisibility(View.VISIBLE);
        }
        // This check runs after isHot, so an offer that is both hot and new ends up showing the
        // new image.
        if (offer.isNew()) {
            holder.statusFlagView.setImageResource(R.mipmap.offer_righttop_new);
            holder.statusFlagView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    /**
     * Walks the offer kinds in a fixed order and returns the first match, so an offer that needs a
     * rating shows Rate_coin even if it is also a spin. An offer that matches no kind falls back
     * to its own name.
     */
    private String getTitle(Offer item) {
        return item.needsRating() ? activity.getResources().getString(R.string.Rate_coin) :
                item.isSpin() ? activity.getResources().getString(R.string.Spin_coin) :
                        item.isBigOffer() ? activity.getResources().getString(R.string.offer_coin) :
                                item.isSupersonic() ? activity.getResources().getString(R.string.Super_coin) :
                                        item.isFyber() ? activity.getResources().getString(R.string.Fyber_coin) :
                                                item.isTapjoy() ? activity.getResources().getString(R.string.Tapjoy_coin) :
                                                        item.isNativeX() ? activity.getResources().getString(R.string.Native_coin) :
                                                                item.isAdColony() ? activity.getResources().getString(R.string.Watch_coin) :
                                                                        item.name;
    }

    /**
     * Uses the same order of checks as getTitle, so each title comes with its matching icon; an
     * offer that matches no kind gets ic_launcher.
     */
    private int getIcon(Offer item) {
        return item.needsRating() ? R.mipmap.offer_rate_us :
                item.isSpin() ? R.mipmap.offer_spin :
                        item.isBigOffer() ? R.mipmap.offer_bigoffer :
                                item.isSupersonic() ? R.mipmap.offer_supersonic :
                                        item.isFyber() ? R.mipmap.offer_fyber :
                                                item.isTapjoy() ? R.mipmap.offer_tapjoy :
                                                        item.isNativeX() ? R.mipmap.offer_nativex :
                                                                item.isAdColony() ? R.mipmap.offer_watch_video :
                                                                        R.mipmap.ic_launcher;
    }


}
