/*
 * View holder shared by all three row kinds of OfferAdapter2. The constructor compares its view
 * with the adapter's footView and adView, which createHolder sets just before building the holder,
 * and looks up only that kind's child views. The fields for the other kinds stay null, so binding
 * must touch only the group that matches the row's type.
 */
package com.dordavan.insta_gf.adapter;

import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.rfvijn.Android_GF_CoinNL_Rolling.R;

public final class OfferHolder extends RecyclerView.ViewHolder {
    final OfferAdapter2 adapter;

    ShimmerFrameLayout shimmerView;
    LinearLayout footLayout;

    ImageView adIcon;
    TextView adTitle;
    TextView adDescription;
    LinearLayout adLayout;

    TextView amount;
    TextView sales;
    TextView confirm;
    ImageView offerImage;
    ImageView bestDeal;
    /**
     * The best-deal badge's rocking animation started by the last bind, or null; the next bind
     * cancels it.
     */
    ValueAnimator bestDealAnimator;
    LinearLayout itemLayout;
    LinearLayout textLayout;

    public OfferHolder(OfferAdapter2 adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        // A freshly inflated offer view never equals either field, so it falls through to the
        // offer branch.
        if(itemView == adapter.footView)
        {
            shimmerView = itemView.findViewById(R.id.shimmer_view_container);
            footLayout = itemView.findViewById(R.id.layout_get_coin);
        }
        else if (itemView == adapter.adView)
        {
            adIcon = itemView.findViewById(R.id.Iv_ad_icon);
            adTitle = itemView.findViewById(R.id.Tv_ad_title);
            adDescription = itemView.findViewById(R.id.Tv_ad_des);
            adLayout = itemView.findViewById(R.id.layout_ad_item);
        }
        else
        {
            amount = itemView.findViewById(R.id.buy_amount);
            confirm = itemView.findViewById(R.id.buy_confirm);
            sales = itemView.findViewById(R.id.buy_sales);
            offerImage = itemView.findViewById(R.id.buy_image_item);
            bestDeal = itemView.findViewById(R.id.best_deal);
            itemLayout = itemView.findViewById(R.id.layout_buy_item);
            textLayout = itemView.findViewById(R.id.Layout_buy_text);
        }
    }
}
