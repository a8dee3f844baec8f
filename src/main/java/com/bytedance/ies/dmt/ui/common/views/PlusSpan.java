/*
 * getSize and draw both use a copy of the paint at 0.75 of its text size, so the reserved width
 * and the drawn glyphs agree. The span draws its own text, not the characters it covers. draw
 * lowers or raises the baseline so that the middle of the small glyphs sits on the middle of the
 * full-size ones.
 */
package com.bytedance.ies.dmt.ui.common.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Draws its text (the "+" of a capped count such as "99+") smaller than the digits and centred on
 * them, so the count keeps its width in a round badge.
 */
public class PlusSpan extends ReplacementSpan {
    private static final float SCALE = 0.75f;
    private final String text;

    public PlusSpan(String text) {
        this.text = text;
    }

    @Override
    public int getSize(Paint paint, CharSequence chars, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        // The width is measured on the span's own text at the reduced size; e.g. with 40px text,
        // "+" is measured at 30px, whatever the covered characters are.
        return Math.round(smaller(paint).measureText(text));
    }

    @Override
    public void draw(Canvas canvas, CharSequence chars, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint small = smaller(paint);
        Paint.FontMetrics full = paint.getFontMetrics();
        Paint.FontMetrics part = small.getFontMetrics();
        // Centre of the small glyphs on the centre of the digits.
        float baseline = y + (full.ascent + full.descent) / 2f - (part.ascent + part.descent) / 2f;
        // Worked example: full ascent -40 and descent 10 give a middle of -15; at 0.75 size, -30
        // and 7.5 give -11.25; so baseline = y - 15 + 11.25 = y - 3.75.
        canvas.drawText(text, x, baseline, small);
    }

    private static Paint smaller(Paint paint) {
        // A copy, so the caller's paint keeps its own size for the rest of the line.
        Paint small = new Paint(paint);
        small.setTextSize(paint.getTextSize() * SCALE);
        return small;
    }
}
