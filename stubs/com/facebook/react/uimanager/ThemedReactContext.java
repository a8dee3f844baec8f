// Stand-in for React Native's ThemedReactContext (com.facebook.react.uimanager.ThemedReactContext):
// the context a view manager creates its views in.
package com.facebook.react.uimanager;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * React Native's ThemedReactContext extends ReactContext, while this one only wraps a context.
 */
public class ThemedReactContext extends ContextWrapper {
    public ThemedReactContext(Context base) {
        super(base);
    }
}
