// Stand-in for the maker's common.utility StringUtils (not served by any registry).
package com.bytedance.common.utility;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) { return s == null || s.length() == 0; }
    /** True for a non-empty string that isn't the text "null". */
    public static boolean isValid(String s) { return s != null && !s.isEmpty() && !"null".equalsIgnoreCase(s.trim()); }
    public static boolean equal(String a, String b) { return a == null ? b == null : a.equals(b); }
}
