// Stand-in for React Native's ReactViewGroup (com.facebook.react.views.view.ReactViewGroup): the
// plain view group behind a JS view.
package com.facebook.react.views.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * This is a FrameLayout, while React Native's ReactViewGroup extends ViewGroup.
 */
public class ReactViewGroup extends FrameLayout {
    public ReactViewGroup(Context context) {
        super(context);
    }
}
