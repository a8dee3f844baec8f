// Stand-in for the captcha SDK's background notifier (bdturing core, not served): counts the
// verify windows being set up (begin/end), whether the app went to the background meanwhile, and
// the last result a verify page reported (notifyResult).
package com.bytedance.bdturing;

public final class BackgroundNotifier {
    private static int opening;
    private static boolean wentBackground;
    private static int lastCode = -1;
    private static String lastMessage;

    private BackgroundNotifier() {
    }

    public static synchronized void begin() {
        opening++;
    }

    public static synchronized void end() {
        if (opening > 0) opening--;
    }

    /** The app's tracked activity went to the background. */
    public static synchronized void onBackground() {
        wentBackground = true;
    }

    /** Whether the app went to the background since the last call (the flag is cleared). */
    public static synchronized boolean consumeBackground() {
        boolean was = wentBackground;
        wentBackground = false;
        return was;
    }

    /** A verify page's result: code 0 = passed. */
    public static synchronized void notifyResult(int code, String message) {
        lastCode = code;
        lastMessage = message;
        Logger2.log("BdTuring", "verify result " + code + " " + message);
    }

    public static synchronized int getLastCode() {
        return lastCode;
    }

    public static synchronized String getLastMessage() {
        return lastMessage;
    }
}
