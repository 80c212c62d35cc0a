/*
 * Holds the icon, title, description and clickable layout of one ad_item row in PurchaseAdapter,
 * which uses this holder for both ad and mission tasks.
 */
package com.dordavan.insta_gf.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rfvijn.Android_GF_CoinNL_Rolling.R;

class PurchaseAdHolder extends RecyclerView.ViewHolder {
    final PurchaseAdapter adapter;

    ImageView icon;
    TextView title;
    TextView description;
    LinearLayout layout;

    public PurchaseAdHolder(PurchaseAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        icon = itemView.findViewById(R.id.Iv_ad_icon);
        title = itemView.findViewById(R.id.Tv_ad_title);
        description = itemView.findViewById(R.id.Tv_ad_des);
        // Each bind attaches the click listener to this layout.
        layout = itemView.findViewById(R.id.layout_ad_item);
    }
}
