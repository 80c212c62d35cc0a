package com.dordavan.insta_gf.adapter;

import android.support.v7.widget.GridLayoutManager;

/**
 * Gives MediaAdapter's loading row a whole line of the grid, and each thumbnail one cell.
 */
final class MediaSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final MediaAdapter adapter;
    final GridLayoutManager grid;

    MediaSpanSizeLookup(MediaAdapter adapter, GridLayoutManager grid) {
        this.adapter = adapter;
        this.grid = grid;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position) == MediaAdapter.VIEW_TYPE_LOADING ? grid.getSpanCount() : 1;
    }
}
