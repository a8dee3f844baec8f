/*
 * Reads an optional fontType attribute from the app namespace of a view's layout attributes, or
 * takes an asset path from code, and sets the matching typeface on a text view. All loading goes
 * through one shared, synchronized cache keyed by path, so each path reaches the assets at most
 * once.
 */
package com.bytedance.ies.dmt.ui.widget.util;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies custom fonts to text views. A font is a path under the app's assets (e.g.
 * "fonts/x.ttf"), given in a layout as {@code app:fontType} or set in code; each font is loaded
 * once and cached. A font that can't be loaded leaves the view's typeface as it is.
 */
public class FontManager {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final FontManager INSTANCE = new FontManager();
    private final Map<String, Typeface> cache = new HashMap<>();

    public static FontManager getInstance() {
        return INSTANCE;
    }

    public void applyFont(TextView view, AttributeSet attrs) {
        if (view == null || attrs == null) {
            return;
        }
        // Returns the raw attribute text, so the value must be the literal asset path.
        String font = attrs.getAttributeValue(APP_NS, "fontType");
        if (!TextUtils.isEmpty(font)) {
            setFontType(view, font);
        }
    }

    public void setFontType(TextView view, String fontTypePath) {
        if (view == null || TextUtils.isEmpty(fontTypePath)) {
            return;
        }
        Typeface typeface = getTypeface(view, fontTypePath);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    private synchronized Typeface getTypeface(TextView view, String path) {
        if (cache.containsKey(path)) {
            return cache.get(path);
        }
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(view.getContext().getAssets(), path);
        } catch (RuntimeException e) {
            Log.w("FontManager", "no font at " + path);
        }
        // A failed load is cached as null too, so the path is never retried and later calls leave
        // the typeface unchanged without logging again.
        cache.put(path, typeface);
        return typeface;
    }
}
