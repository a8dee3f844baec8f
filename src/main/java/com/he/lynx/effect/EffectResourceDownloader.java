/*
 * Declares native hooks that report resource and sticker download results, passing the caller's
 * handle back, and one hook that returns an SDK version string.
 */
package com.he.lynx.effect;

public class EffectResourceDownloader {
    private static EffectResourceDownloader instance;
    private static String sdkVersion = "";

    private static native void doCallBackWithResult(long callback, boolean result, int type, String path);

    private static native void doStickerDownloadCallBack(long operation, int result, int size, String data);

    private static native String getSDKVersion();

}
