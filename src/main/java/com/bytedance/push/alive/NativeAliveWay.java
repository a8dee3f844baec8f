/*
 * Reports the native keep-alive way as supported only when a socket name is stored. Starting this
 * way does nothing itself.
 */
package com.bytedance.push.alive;

import android.content.Context;

import com.bytedance.push.settings.SettingsManager;

/**
 * Keep-alive way through the native daemon, which listens on the socket named in
 * AliveLocalSettings; supported only where the daemon's socket has been set up.
 */
public class NativeAliveWay implements AliveWay {

    @Override
    public void start(Context context) {
        // The daemon runs on its own once its socket exists; nothing is left to start here.
    }

    @Override
    public boolean isSupported(Context context) {
        String socket = SettingsManager.obtain(context, AliveLocalSettings.class).getNativeSocket();
        // A null or empty socket name both mean no daemon socket, so this way counts as
        // unsupported.
        return socket != null && !socket.isEmpty();
    }

    @Override
    public String toString() {
        return "Native";
    }
}
