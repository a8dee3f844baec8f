/*
 * Gives Java static entry points to native HEIF code; loading the class loads two native libraries
 * and runs native setup once.
 */
package com.alvabex.image.heif;

import com.facebook.common.internal.DoNotStrip;
import com.facebook.soloader.SoLoader;

@DoNotStrip
public class Heif {

    static {
        SoLoader.loadLibrary("ttheif_dec");
        SoLoader.loadLibrary("heif");
        // Runs after both loads, since this native method must already be linked when it is
        // called.
        nativeInit();
    }

    private Heif() {
    }

    public static native HeifData toRgba(byte[] array, int len, boolean toDecodeAlpha, int sample, int cores, int roiXStart, int roiYStart, int roiLen);

    public static native int[] parseSimpleMeta(byte[] array, int len);

    public static native boolean isHeif(byte[] array, int len);

    private static native void nativeInit();
}
