/*
 * Times each scroll from its first non-idle state back to idle and counts onDraw calls in between;
 * frames divided by seconds is kept as the last scroll's rate. A nonzero scrollStartNanos marks a
 * scroll in progress and is shared by the scroll callback and onDraw.
 */
package com.ss.android.ugc.aweme.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView of the video grids (profile works and likes). It counts the frames drawn while
 * the list scrolls, so the frame rate of the last scroll can be read after it settles.
 */
public class FpsRecyclerView extends RecyclerView {

    private long scrollStartNanos;
    private int framesDuringScroll;
    private float lastScrollFps;

    public FpsRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FpsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FpsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            // A drag followed by settling reports two non-idle states. Only the first starts the
            // clock, so a fling after a drag counts as one scroll.
            if (scrollStartNanos == 0) {
                scrollStartNanos = System.nanoTime();
                framesDuringScroll = 0;
            }
        } else if (scrollStartNanos != 0) {
            long elapsed = System.nanoTime() - scrollStartNanos;
            // For example, 30 frames over 500,000,000 ns gives 60 fps, and zero elapsed time gives
            // 0. Resetting the start to 0 stops onDraw from counting.
            lastScrollFps = elapsed > 0 ? framesDuringScroll * 1e9f / elapsed : 0f;
            scrollStartNanos = 0;
        }
    }

    @Override
    public void onDraw(@NonNull android.graphics.Canvas c) {
        super.onDraw(c);
        if (scrollStartNanos != 0) {
            framesDuringScroll++;
        }
    }

    /** Frames per second drawn during the last finished scroll (0 before any). */
    public float getLastScrollFps() {
        return lastScrollFps;
    }
}
