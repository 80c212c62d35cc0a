/*
 * Shows each animated integer in the label as plain text.
 */
package com.dordavan.insta_gf.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

final class CounterUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final TextView label;

    CounterUpdateListener(TextView label) {
        this.label = label;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast relies on the animator being built with ofInt.
        int animProgress = (Integer) animation.getAnimatedValue();
        label.setText(String.valueOf(animProgress));
    }
}
