/*
 * Pages the video list. onScrolled records the last visible position in currentPage, and when
 * scrolling goes idle with that position on the adapter's last item, fetchMoreVideos runs.
 */
package com.dordavan.insta_gf.Activity;

import android.support.v7.widget.RecyclerView;

class SelectVideoScrollListener extends RecyclerView.OnScrollListener {
    final SelectVideoActivity activity;

    SelectVideoScrollListener(SelectVideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    final public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.currentPage + 1 == activity.videoAdapter.getItemCount()) {
            // Scrolling stopped on the last item, so load the next page
            activity.fetchMoreVideos();
        }
    }

    @Override
    final public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: with 20 items and row 19 last visible, currentPage is 19, and 19 + 1 == 20 on
        // idle loads more.
        activity.currentPage = activity.layoutManager.findLastVisibleItemPosition();
    }
}
