/*
 * Finds the views of one offer row and turns taps on the Rl_get_coin area into calls to the
 * adapter's item click listener. The adapter fills the text, the icon, the flag and the reward
 * views on each bind.
 */
package com.dordavan.insta_gf.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rfvijn.Android_GF_CoinNL_Rolling.R;

class GetCoinViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final GetCoinAdapter parentAdapter;
    TextView coinText;
    ImageView iconView;
    TextView rewardText;
    ImageView statusFlagView;
    LinearLayout rewardLayout;
    RelativeLayout clickArea;

    public GetCoinViewHolder(GetCoinAdapter adapter, View itemView) {
        super(itemView);
        parentAdapter = adapter;
        iconView = itemView.findViewById(R.id.Iv_get_coin);
        statusFlagView = itemView.findViewById(R.id.Iv_status_flag);
        coinText = itemView.findViewById(R.id.Tv_get_coin);
        clickArea = itemView.findViewById(R.id.Rl_get_coin);
        // Only this inner area listens for taps, not the whole item view.
        clickArea.setOnClickListener(this);

        rewardLayout = itemView.findViewById(R.id.layout_coin_reward);
        // The reward row starts hidden; the adapter shows it again on bind when the reward is
        // nonzero.
        rewardLayout.setVisibility(View.GONE);
        rewardText = itemView.findViewById(R.id.Tv_reward_amount);
    }

    @Override
    public void onClick(View v) {
        if (parentAdapter.itemClickListener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a removal is still
            // pending, and that value is passed on unchanged.
            parentAdapter.itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
