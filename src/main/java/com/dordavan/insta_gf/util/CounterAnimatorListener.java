/*
 * Records the animation's end value as ProfileUtils.currentCount, so the next setCount call starts
 * from the number now shown.
 */
package com.dordavan.insta_gf.util;

import android.animation.Animator;

final class CounterAnimatorListener implements Animator.AnimatorListener {

    final int targetValue;

    CounterAnimatorListener(int value) {
        this.targetValue = value;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only a completed animation updates the count. On cancel the count keeps its old value.
        ProfileUtils.currentCount = targetValue;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
