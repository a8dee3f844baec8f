// Stand-in for the maker's count formatter (com.ss.android.ugc.aweme.format, not served by any
// registry): play, like and follower counts shown short, as Chinese counts are written: below ten
// thousand as they are, then in 万 (10^4) and 亿 (10^8) with one decimal, cut (not rounded) and
// without a trailing ".0". Negative counts show as 0.
package com.ss.android.ugc.aweme.format;

public final class NumberFormatUtils {
    private NumberFormatUtils() {
    }

    public static String format(long count) {
        if (count < 0) return "0";
        if (count < 10_000L) return String.valueOf(count);
        if (count < 100_000_000L) return withOneDecimal(count, 10_000L) + "万";
        return withOneDecimal(count, 100_000_000L) + "亿";
    }

    public static String formatCount(long count) {
        return format(count);
    }

    public static String formatCount(int count) {
        return format(count);
    }

    public static String formatLongCount(long count) {
        return format(count);
    }

    public static String getDisplayCount(long count) {
        return format(count);
    }

    private static String withOneDecimal(long count, long unit) {
        long tenths = count * 10 / unit;
        return tenths % 10 == 0 ? String.valueOf(tenths / 10) : (tenths / 10) + "." + (tenths % 10);
    }
}
