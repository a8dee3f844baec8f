/*
 * Builds a touch listener that tells single taps from double taps, and each listener keeps its own
 * gesture state. Every event is first passed raw to onTap. A down event that follows a close and
 * quick previous tap reports onDoubleTap. A qualifying up event posts message 0 to the caller's
 * handler, delayed to the end of the double-tap window. A later down or a large move removes that
 * message, so it reaches the handler only if no second tap follows. The listener always returns
 * false, so the view's own touch handling still runs.
 */
package com.bytedance.ultraman.common_feed.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

public class TouchHelper {
    public interface DoubleTapCallback {
        void onTap(View view, MotionEvent event);

        void onDoubleTap(View view, MotionEvent event);
    }

    public static View.OnTouchListener createDoubleTapListener(Context context, @NonNull Handler handler, @Nullable DoubleTapCallback callback) {
        return new View.OnTouchListener() {
            int doubleTapSlop = ViewConfiguration.get(context).getScaledDoubleTapSlop();
            // Squared limits are compared with squared distances to avoid square roots. If touch
            // slop is 8px, the limit is 24 and its square is 576.
            int touchSlopLimit = 3 * ViewConfiguration.get(context).getScaledTouchSlop();
            int touchSlopLimitSq = touchSlopLimit * touchSlopLimit;
            int doubleTapSlopSq = doubleTapSlop * doubleTapSlop;

            MotionEvent previousDown;
            MotionEvent previousUp;
            boolean isDoubleTap;
            boolean isTap;
            boolean withinDoubleTapSlop;
            float downX, downY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (callback != null) {
                    callback.onTap(view, event);
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A new down cancels any single-tap message still pending from the
                        // previous tap.
                        if (handler.hasMessages(0)) {
                            handler.removeMessages(0);
                        }

                        isDoubleTap = false;
                        // Checked before withinDoubleTapSlop is reset below, so it reflects
                        // whether the previous gesture stayed within double-tap slop.
                        if (isDoubleTapDetected(previousDown, previousUp, event)) {
                            isDoubleTap = true;

                            if (callback != null) {
                                // The callback receives the first tap's down event, not the
                                // current one.
                                callback.onDoubleTap(view, previousDown);
                            }
                        }

                        if (previousDown != null) {
                            // Stored events are copies obtained from the pool and are recycled
                            // before replacement, since the system reuses the original event
                            // object.
                            previousDown.recycle();
                        }

                        previousDown = MotionEvent.obtain(event);
                        // 将各项标志位初始化为TRUE
                        isTap = true;
                        withinDoubleTapSlop = true;
                        this.downX = event.getX();
                        this.downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int deltaX = (int) (event.getX() - downX);
                        int deltaY = (int) (event.getY() - downY);
                        int distance = (deltaX * deltaX) + (deltaY * deltaY);
                        // Example with limit 24: dx=20 and dy=20 give 800 > 576, so the gesture
                        // stops being a tap and its pending message is dropped.
                        if (distance > touchSlopLimitSq || Math.abs(deltaX) >= touchSlopLimit) {
                            isTap = false;
                            handler.removeMessages(0);
                        }
                        if (distance > doubleTapSlopSq) {
                            withinDoubleTapSlop = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only tap gestures update previousUp, so a drag leaves the earlier up
                        // event as the reference for double-tap timing.
                        if (isTap) {
                            if (!isDoubleTap && canBeSingleTap(previousDown, event)) {
                                Message msg = handler.obtainMessage(0, new Pair<Float, Float>(downX, downY));
                                // The delay is timeout minus press duration, so the message fires
                                // one timeout after the down. For example, a 300ms timeout and a
                                // 100ms press give 200ms. A press longer than the timeout gives a
                                // negative delay, which Handler treats as immediate.
                                handler.sendMessageDelayed(msg,
                                        ViewConfiguration.getDoubleTapTimeout() - event.getEventTime() + previousDown.getEventTime());
                            }

                            // 录入前一个UP事件
                            if (previousUp != null) {
                                previousUp.recycle();
                            }

                            previousUp = MotionEvent.obtain(event);
                        }
                        break;
                }

                return false;
            }

            @SuppressWarnings("RedundantIfStatement")
            private boolean isDoubleTapDetected(MotionEvent previousDown, MotionEvent previousUp, MotionEvent currDown) {
                if (previousDown == null ||
                        previousUp == null ||
                        currDown == null) {
                    return false;
                }

                if (!withinDoubleTapSlop) {
                    return false;
                }

                // 前后两次tap的间隔不能大于双击间隔时长
                long deltaTime = currDown.getEventTime() - previousUp.getEventTime();
                // Gaps under 40ms are rejected as well as gaps longer than the system double-tap
                // timeout.
                if (deltaTime > ViewConfiguration.getDoubleTapTimeout() || deltaTime < 40) {
                    return false;
                }

                // 前后两次tap的中心间距不能大于双击间隔间距
                int deltaX = (int) previousDown.getX() - (int) currDown.getX();
                int deltaY = (int) previousDown.getY() - (int) currDown.getY();
                int distance = deltaX * deltaX + deltaY * deltaY;
                // Down positions are truncated to ints before the squared distance is compared
                // with the double-tap slop.
                if (distance >= doubleTapSlopSq) {
                    return false;
                }

                return true;
            }

            private boolean canBeSingleTap(MotionEvent down, MotionEvent up) {
                if (down == null || up == null) {
                    return false;
                }

                // A single tap needs both events present and the gesture still counted as a tap.
                return isTap;
            }
        };
    }
}
