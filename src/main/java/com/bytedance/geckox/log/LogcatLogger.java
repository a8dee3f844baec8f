/*
 * Writes log output to Android's Log at debug, warning and error levels. debug serializes its
 * arguments as a JSON array with the shared Gson from GsonHolder, so debug("T", "a", 1) logs
 * ["a",1].
 */
package com.bytedance.geckox.log;

import android.util.Log;

import com.bytedance.geckox.gson.GsonHolder;
import com.google.gson.Gson;

class LogcatLogger implements Logger2 {

    @Override
    public void debug(String tag, Object... objs) {
        // A null varargs array is logged as the text null instead of being passed to Gson.
        if (objs == null) {
            Log.d(tag, "null");
        } else {
            Gson gson = GsonHolder.getInstance().getGson();
            Log.d(tag, gson.toJson(objs));
        }
    }

    @Override
    public void warn(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    @Override
    public void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
