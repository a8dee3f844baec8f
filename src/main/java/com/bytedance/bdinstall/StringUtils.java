/*
 * Null and blank checks for strings. isEmpty counts whitespace as content. isValid rejects " ",
 * "NULL" and " null " but accepts "0".
 */
package com.bytedance.bdinstall;

/** Text checks of the install SDK. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** A usable id: not empty, not blank and not the text "null". */
    public static boolean isValid(String s) {
        return s != null && !s.trim().isEmpty() && !"null".equalsIgnoreCase(s.trim());
    }
}
