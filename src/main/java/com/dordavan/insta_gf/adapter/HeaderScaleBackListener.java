package com.dordavan.insta_gf.adapter;

import android.animation.ValueAnimator;

/**
 * Sets each animated height on the header while it eases back after a pull.
 */
final class HeaderScaleBackListener implements ValueAnimator.AnimatorUpdateListener {

    final PullToZoomRecyclerViewEx view;

    HeaderScaleBackListener(PullToZoomRecyclerViewEx view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setHeaderHeight((Integer) animation.getAnimatedValue());
    }
}
