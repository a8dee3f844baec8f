/*
 * Returning null from createEndView leaves endView null, so the base class adds no end view and
 * never calls onEndBtnClick for this bar.
 */
package com.bytedance.ies.dmt.ui.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A title bar with a back button and a title only. */
public class TextTitleBar extends AbsTitleBar {
    public TextTitleBar(Context context) {
        super(context);
    }

    public TextTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View createEndView(Context context) {
        return null;
    }
}
