/*
 * Holds the views of one purchase row, found once by id when the holder is built, plus a link back
 * to the owning PurchaseAdapter. The text views, the item and best-deal images and the two layouts
 * are filled by that adapter. bestDealAnimator is not set here and stays null until other code
 * assigns it.
 */
package com.dordavan.insta_gf.adapter;

import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rfvijn.Android_GF_CoinNL_Rolling.R;

class BuyViewHolder extends RecyclerView.ViewHolder {
    final PurchaseAdapter parentAdapter;
    TextView amountView;
    TextView confirmView;
    TextView salesView;
    ImageView itemImage;
    ImageView bestDealImage;
    ValueAnimator bestDealAnimator;

    LinearLayout itemLayout;
    LinearLayout textLayout;

    public BuyViewHolder(PurchaseAdapter adapter, View itemView) {
        super(itemView);
        parentAdapter = adapter;
        amountView = itemView.findViewById(R.id.buy_amount);
        confirmView = itemView.findViewById(R.id.buy_confirm);
        salesView = itemView.findViewById(R.id.buy_sales);
        itemImage = itemView.findViewById(R.id.buy_image_item);
        bestDealImage = itemView.findViewById(R.id.best_deal);

        itemLayout = itemView.findViewById(R.id.layout_buy_item);
        textLayout = itemView.findViewById(R.id.Layout_buy_text);
    }
}
