/*
 * Maps animation progress to an elastic ease-out curve: 2^(-10t)·sin(2π(t−period/4)/period)+1 is 0
 * at t=0, then overshoots and settles around 1.
 */
package com.ss.android.ugc.aweme.teen.animation

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin

class ElasticInterpolator(private val period: Float /*周期*/) : Interpolator {
    override fun getInterpolation(input: Float): Float {
        return (2.0.pow((-10 * input).toDouble()) * sin(2 * PI * (input - period / 4) / period) + 1).toFloat()
    }
}
