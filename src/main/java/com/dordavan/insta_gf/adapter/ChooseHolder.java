/*
 * View holder for one choice row. Only taps on its button, not on the whole row, go to the
 * adapter's listener with the row position.
 */
package com.dordavan.insta_gf.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.rfvijn.Android_GF_CoinNL_Rolling.R;

class ChooseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final ChooseAdapter adapter;

    ImageView image;
    Button button;

    public ChooseHolder(ChooseAdapter adapter, final View itemView) {
        super(itemView);

        this.adapter = adapter;

        image = itemView.findViewById(R.id.buy_image);
        button = itemView.findViewById(R.id.buy_choose);

        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
        {
            // A null listener drops the tap. The position can be RecyclerView.NO_POSITION during
            // adapter updates.
            adapter.listener.onItemClick(v, getAdapterPosition());
        }
    }
}
