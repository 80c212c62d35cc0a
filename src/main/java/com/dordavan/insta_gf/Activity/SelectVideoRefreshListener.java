package com.dordavan.insta_gf.Activity;

import android.support.v4.widget.SwipeRefreshLayout;

class SelectVideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SelectVideoActivity activity;

    SelectVideoRefreshListener(SelectVideoActivity selectVideoActivity) {
        super();
        activity = selectVideoActivity;
    }

    /**
     * Each onRefresh() call delegates to fetchVideos on the owning activity.
     */
    @Override
    final public void onRefresh() {
        activity.fetchVideos();
    }
}
