/*
 * Any listener set through setOnPositionListener is called on every draw with the span's x and the
 * line's top. getSize makes the span as wide as the text it covers, measured with the line's
 * paint, so the badge's slot matches that text. When font metrics are asked for, it fills them
 * from the paint so the line keeps its normal height.
 */
package com.bytedance.ies.dmt.ui.common.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Marks where in a text a badge goes: draws nothing itself (it keeps the width of the text it
 * covers, e.g. a space) and reports, each time it is drawn, its left edge and the line's top in
 * the text view's coordinates, so a badge view can be placed there.
 */
public class BadgeSpan extends ReplacementSpan {

    public interface OnPositionListener {
        void onPosition(int x, int y);
    }

    private OnPositionListener onPositionListener;

    public void setOnPositionListener(OnPositionListener listener) {
        onPositionListener = listener;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is null when only the width is wanted; when given, it is filled from the paint so
        // this span adds no height of its own.
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (onPositionListener != null) {
            // x is truncated to an int, e.g. 12.7 becomes 12; with no listener set, drawing does
            // nothing at all.
            onPositionListener.onPosition((int) x, top);
        }
    }
}
