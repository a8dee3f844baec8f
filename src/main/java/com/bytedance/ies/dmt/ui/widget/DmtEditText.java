package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The design kit's text input: a plain edit text with the app's styling. */
public class DmtEditText extends AppCompatEditText {
    public DmtEditText(Context context) {
        super(context);
    }

    public DmtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DmtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
