/*
 * Holder for the header row of a PullToZoomRecyclerViewEx, keeping that owner; toString just
 * returns the base result.
 */
package com.dordavan.insta_gf.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HeaderViewHolder extends RecyclerView.ViewHolder {
    final PullToZoomRecyclerViewEx owner;

    HeaderViewHolder(PullToZoomRecyclerViewEx parent, View itemView) {
        super(itemView);
        this.owner = parent;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
