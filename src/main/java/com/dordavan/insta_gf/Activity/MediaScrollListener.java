/*
 * Asks the media screen for more items when scrolling stops near the end. onScrolled records the
 * last visible position in currentPage, and onScrollStateChanged reads it.
 */
package com.dordavan.insta_gf.Activity;

import android.support.v7.widget.RecyclerView;

class MediaScrollListener extends RecyclerView.OnScrollListener {

    final SelectMediaActivity activity;

    MediaScrollListener (SelectMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        int count = activity.mediaAdapter.getItemCount();

        // The isLoadingMore check stops a second fetch while one is running.
        if ( ! activity.isLoadingMore && newState == RecyclerView.SCROLL_STATE_IDLE ){
            // A fetch starts when the last visible item is the last one (for example position 23
            // of 24 items gives 23 + 1 == 24) or when the adapter holds exactly 12 items.
            if ( activity.currentPage + 1 == count || count == 12 ){
                activity.fetchMoreMedia();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        activity.currentPage = activity.layoutManager.findLastVisibleItemPosition();
    }
}
