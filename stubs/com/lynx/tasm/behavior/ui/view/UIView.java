// Stand-in for the Lynx renderer's plain view element (Lynx, a renderer, not served): a container
// of child views.
package com.lynx.tasm.behavior.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.LynxUI;

public class UIView extends LynxUI<FrameLayout> {
    public UIView(LynxContext context) {
        super(context);
    }

    @Override
    protected FrameLayout createView(Context context) {
        return new FrameLayout(context);
    }
}
