// Stand-in for the APM SDK core's default logger (maker's monitor SDK, not served): android.util.Log.
package com.bytedance.apmcore.base.log;

import android.util.Log;

import com.bytedance.apmcore.util.log.LogHelper;

public class DefaultLogger implements LogHelper.Logger {
    @Override
    public void info(String tag, String message) {
        Log.i(tag, message);
    }
}
