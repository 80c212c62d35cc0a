/*
 * Maps animation progress so it rises fast and then settles; for example, 0.5 gives 0.96875.
 */
package com.dordavan.insta_gf.adapter;

import android.view.animation.Interpolator;

// Quintic ease-out curve: (t - 1)^5 + 1
final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return ((input -= 1.0f) * input * input * input * input + 1.0f);
    }
}
