// Stand-in for the push SDK's ROM detection (maker's SDK, not served by any registry): the stand-in
// knows no ROM that needs special handling.
package com.bytedance.push.utils;

public final class RomUtils {
    private RomUtils() {
    }

    public static boolean isSpecialRom() {
        return false;
    }

    public static boolean isSpecialRomVersion() {
        return false;
    }
}
