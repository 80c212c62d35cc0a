/*
 * Scroll listener that moves the header container of its PullToZoomRecyclerViewEx owner while the
 * list scrolls. It acts only when a zoom view exists, the header is shown and pull-to-zoom is on,
 * and moves the header only in parallax mode.
 */
package com.dordavan.insta_gf.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

class PullToZoomScrollListener extends RecyclerView.OnScrollListener {
    final PullToZoomRecyclerViewEx owner;

    PullToZoomScrollListener(PullToZoomRecyclerViewEx parent) {
        owner = parent;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (owner.zoomView != null && !owner.isHideHeader() && owner.isPullToZoomEnabled()) {
            // f is how far the header's bottom has moved above its full height; for example,
            // headerHeight 600 and bottom 400 give f = 200.
            float f = owner.headerHeight - owner.headerContainer.getBottom();
            Log.d(PullToZoomRecyclerViewEx.TAG, "onScroll --> f = " + f);
            if (owner.isParallax()) {
                // Shift the header up by a fraction of the scrolled distance
                if (f > 0.0F && f < owner.headerHeight) {
                    // Continuing the example, f = 200 gives scrollTo(0, -130), which moves the
                    // content down 130 inside a container that itself moved up 200.
                    owner.headerContainer.scrollTo(0, (int) -(f * 0.65));
                } else if (owner.headerContainer.getScrollY() != 0) {
                    // Once the header is fully visible or fully scrolled away, the offset is
                    // reset, but only when it is not already zero.
                    owner.headerContainer.scrollTo(0, 0);
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

}
