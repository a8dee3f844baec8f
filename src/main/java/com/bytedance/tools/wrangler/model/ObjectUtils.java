/*
 * equals holds for two nulls or the same object and otherwise asks a.equals(b), while hash returns
 * Arrays.hashCode, which is 0 for a null array.
 */
package com.bytedance.tools.wrangler.model;

import java.util.Arrays;

/** Null-safe equality and hashing for the model classes. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean equals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    public static int hash(Object[] values) {
        return Arrays.hashCode(values);
    }
}
