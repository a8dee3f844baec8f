// Stand-in for React Native's view group manager (com.facebook.react.uimanager.ViewGroupManager):
// the native side of a JS component, named for JS and listing the direct events it sends.
package com.facebook.react.uimanager;

import android.view.ViewGroup;

import java.util.Map;

public abstract class ViewGroupManager<T extends ViewGroup> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public Map getExportedCustomDirectEventTypeConstants() {
        return null;
    }
}
