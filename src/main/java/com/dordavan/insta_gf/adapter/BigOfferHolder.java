/*
 * View holder for one big-offer row of OfferAdapter. A tap anywhere on the row's outer layout goes
 * to the adapter's bigOfferClickListener, together with the row's current position.
 */
package com.dordavan.insta_gf.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rfvijn.Android_GF_CoinNL_Rolling.R;

class BigOfferHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final OfferAdapter adapter;

    LinearLayout layout;
    ImageView image;
    TextView name;
    TextView tip;
    TextView confirm;

    public BigOfferHolder(OfferAdapter adapter, final View itemView) {
        super(itemView);

        this.adapter = adapter;

        layout = itemView.findViewById(R.id.Layout_big_offer);
        image = itemView.findViewById(R.id.Iv_big_image);
        name = itemView.findViewById(R.id.TV_big_name);
        tip = itemView.findViewById(R.id.TV_big_tip);
        confirm = itemView.findViewById(R.id.Tv_big_confirm);

        layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (adapter.bigOfferClickListener != null)
        {
            // The listener is read at tap time, so one set after binding still receives taps. The
            // position can be RecyclerView.NO_POSITION while the adapter is changing.
            adapter.bigOfferClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
