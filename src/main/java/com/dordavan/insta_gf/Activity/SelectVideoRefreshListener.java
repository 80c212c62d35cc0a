package com.dordavan.insta_gf.Activity;

import android.support.v4.widget.bo;

class SelectVideoRefreshListener implements bo {
    final SelectVideoActivity activity;

    SelectVideoRefreshListener(SelectVideoActivity selectVideoActivity) {
        super();
        activity = selectVideoActivity;
    }

    /**
     * Each a() call delegates to fetchVideos on the owning activity.
     */
    @Override
    final public void a() {
        activity.fetchVideos();
    }
}
