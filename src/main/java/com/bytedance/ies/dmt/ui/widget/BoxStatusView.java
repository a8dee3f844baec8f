/*
 * The constructor creates one TextView child that fills the width, wraps its height and sits
 * centred in the frame, with grey 13dp centred text. setBottomText and getBottomText pass straight
 * through to that child. setBoxViewBackground sets the frame's own background, not the text's.
 */
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A status box for the bottom of a list: one centred line of text (e.g. "3 liked videos are no
 * longer available") on an optional background.
 */
public class BoxStatusView extends FrameLayout {

    private final TextView bottomText;

    public BoxStatusView(Context context) {
        // Forwards null attrs, so a view made in code gets the same child as one inflated from
        // layout.
        this(context, null);
    }

    public BoxStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bottomText = new TextView(context);
        bottomText.setGravity(Gravity.CENTER);
        bottomText.setTextColor(Color.GRAY);
        bottomText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        // Matching the parent's width lets the text's centre gravity centre it across the whole
        // box rather than within a wrapped width.
        addView(bottomText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setBottomText(CharSequence text) {
        bottomText.setText(text);
    }

    public CharSequence getBottomText() {
        return bottomText.getText();
    }

    /** Null leaves the box without a background. */
    public void setBoxViewBackground(Drawable background) {
        setBackground(background);
    }
}
