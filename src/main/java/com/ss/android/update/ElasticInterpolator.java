/*
 * Eases animations past their target with a decaying oscillation, giving an elastic pop-in.
 */
package com.ss.android.update;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {

    private float period = 1.f;

    public ElasticInterpolator() {
    }

    public ElasticInterpolator(float period) {
        this.period = period;
    }

    @Override
    public float getInterpolation(float input) {
        // Starts at 0 because sin(-π/2) is -1; with period 1, input 1 gives 1 - 2^-10, about
        // 0.999.
        return (float) (Math.pow(2.f, -10 * input) * Math.sin((input - period / 4) * (Math.PI * 2) / period) + 1);
    }
}
