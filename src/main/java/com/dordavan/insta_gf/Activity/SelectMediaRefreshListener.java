package com.dordavan.insta_gf.Activity;

import android.support.v4.widget.bo;

class SelectMediaRefreshListener implements bo {
    final SelectMediaActivity activity;

    SelectMediaRefreshListener(SelectMediaActivity selectMediaActivity) {
        super();
        activity = selectMediaActivity;
    }

    /**
     * Each a() call delegates to fetchMedia on the owning activity.
     */
    @Override
    final public void a() {
        activity.fetchMedia();
    }
}
