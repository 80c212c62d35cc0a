package com.dordavan.insta_gf.Activity;

import android.support.v4.widget.SwipeRefreshLayout;

class SelectMediaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SelectMediaActivity activity;

    SelectMediaRefreshListener(SelectMediaActivity selectMediaActivity) {
        super();
        activity = selectMediaActivity;
    }

    /**
     * Each onRefresh() call delegates to fetchMedia on the owning activity.
     */
    @Override
    final public void onRefresh() {
        activity.fetchMedia();
    }
}
