// Stand-in for the APM SDK core's collection helper (maker's monitor SDK, not served).
package com.bytedance.apmcore.util;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
