/*
 * Declares one operation that scrolls to a position with an offset.
 */
package com.ss.android.ugc.aweme.views;

public interface PositionScroller {
    void scrollToPositionWithOffset(int position, int offset);
}
