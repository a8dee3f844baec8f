/*
 * A text view that routes its font through the shared FontManager, once from the XML attributes at
 * construction and later through setFontType. It also catches exceptions thrown by the framework's
 * long-click, accessibility and visibility handling instead of letting them propagate.
 */
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.ies.dmt.ui.widget.util.FontManager;

public class DmtTextView extends AppCompatTextView {

    public DmtTextView(Context context) {
        // Delegates with null attributes, so applyFont receives null for views created in code.
        this(context, null);
    }

    public DmtTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);
    }

    public DmtTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(attrs);
    }

    protected void applyFont(AttributeSet attrs) {
        FontManager.getInstance().applyFont(this, attrs);
    }

    public void setFontType(String fontTypePath) {
        FontManager.getInstance().setFontType(this, fontTypePath);
    }

    @Override
    public boolean performLongClick() {
        try {
            return super.performLongClick();
        } catch (Exception e) {
            // Hands the current text to an overridable hook, which does nothing here, then reports
            // the long click as not handled.
            handleLongClickFailure(getText());
            return false;
        }
    }

    public void handleLongClickFailure(CharSequence text) {}

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo() {
        try {
            return super.createAccessibilityNodeInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the framework call throws, in which case callers get null instead of a
        // node.
        return null;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        try {
            super.onVisibilityChanged(changedView, visibility);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
