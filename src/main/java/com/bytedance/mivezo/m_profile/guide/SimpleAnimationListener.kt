/*
 * A base class for Animation.AnimationListener in which start, end and repeat all ignore their
 * possibly-null animation, so an anonymous subclass overrides only one callback.
 */
package com.bytedance.mivezo.m_profile.guide

import android.view.animation.Animation

/**
 * An animation listener whose callbacks do nothing, so a caller overrides only the one it needs.
 */
open class SimpleAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
