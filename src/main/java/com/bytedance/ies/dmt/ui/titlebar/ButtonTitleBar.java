/*
 * Returns a plain TextView from createEndView, so the base class places it at the end and sends
 * its clicks to onEndBtnClick. getEndBtn returns that same view cast back to TextView.
 */
package com.bytedance.ies.dmt.ui.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** A title bar with a back button, a title and a text button at the end. */
public class ButtonTitleBar extends AbsTitleBar {
    public ButtonTitleBar(Context context) {
        super(context);
    }

    public ButtonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View createEndView(Context context) {
        return new TextView(context);
    }

    public TextView getEndBtn() {
        return (TextView) endView;
    }
}
