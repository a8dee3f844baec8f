/*
 * Process-wide map from a provider class to its measured width. Every read and write is
 * synchronized on the map itself.
 */
package com.bytedance.ies.dmt.ui.common.rebranding;

import java.util.HashMap;

public class WidthCache {
    private static final HashMap<Class, CachedWidth> cache = new HashMap<>();

    public static class CachedWidth {
        /**
         * Clearing valid makes NiceWidthTextView remeasure and replace the entry.
         */
        public boolean valid = true;
        public int width = -1;

        public CachedWidth(int i) {
            this.width = i;
        }
    }

    public static void putWidth(Class cls, CachedWidth cachedWidth) {
        synchronized (cache) {
            cache.put(cls, cachedWidth);
        }
    }

    /**
     * Returns null when the class has no entry.
     */
    public static CachedWidth getWidth(Class cls) {
        CachedWidth cachedWidth;
        synchronized (cache) {
            cachedWidth = (CachedWidth) cache.get(cls);
        }
        return cachedWidth;
    }
}
