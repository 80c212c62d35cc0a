package com.dordavan.insta_gf.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder for the loading row that MediaAdapter shows while the next page loads.
 */
class LoadingHolder extends RecyclerView.ViewHolder {
    LoadingHolder(View itemView) {
        super(itemView);
    }
}
