/*
 * Pairs a ready-made view holder with the view type that HeaderFooterAdapter reports and matches
 * for that fixed row.
 */
package com.dordavan.insta_gf.adapter;

import android.support.v7.widget.RecyclerView;

public class FixedViewInfo<V extends RecyclerView.ViewHolder> {
    public final int type;
    public final V view;

    public FixedViewInfo(final int type, final V view) {
        this.type = type;
        this.view = view;
    }
}
