package com.ss.android.ugc.aweme.common.adapter;

/**
 * A list item that shows an animated image: its list tells it when it is attached, and asks it to
 * start the animation once it may play.
 */
public interface IAnimatedView {
    void setAttached(boolean attached);

    void tryStartAnimation();
}
