// Stand-in for the video engine's log switch (com.ss.ttvideoengine.utils.TTVideoEngineLog): keeps
// the level and hands lines to the listener set by the app.
package com.ss.ttvideoengine.utils;

public class TTVideoEngineLog {
    private static volatile int level;
    private static volatile TTVideoEngineLogListener listener;

    public static void turnOn(int flag, int verbose) {
        level = flag == 1 ? (verbose == 1 ? 2 : 1) : 0;
    }

    public static void setListener(TTVideoEngineLogListener l) {
        listener = l;
    }

    public static void d(String tag, String message) {
        TTVideoEngineLogListener l = listener;
        if (level > 0 && l != null) {
            l.consoleLog(tag + ": " + message);
        }
    }
}
