/*
 * Exposes one native entry point that forwards a sticker message, with its channel handle, type
 * codes and data, to native code.
 */
package com.he.lynx.effect;

public class EffectMessageChannel {
    public static native void onStickerMessageReceived(long messageChannel, int messageType, int processType, int outResult, String data);

}
