/*
 * Lazily creates one shared instance under double-checked locking and keeps the last message it
 * allowed along with the time of that message. DmtToast asks it before every show.
 */
package com.bytedance.ies.dmt.ui.toast;

import android.text.TextUtils;

// Suppresses the same message when it was shown less than two seconds ago.
public class ToastThrottle {
    private String lastMessage;
    private long lastShownTime;
    private static ToastThrottle instance;

    public static ToastThrottle getInstance() {
        if (instance == null) {
            synchronized (ToastThrottle.class) {
                if (instance == null) {
                    instance = new ToastThrottle();
                }
            }
        }
        return instance;
    }

    public boolean shouldShow(String content) {
        long now = System.currentTimeMillis();
        // The first call always passes, since lastShownTime starts at 0. For example, "a" at 0 ms
        // passes and "a" at 1500 ms is refused; "a" at 2001 ms, or "b" at any time, passes and
        // restarts the window. A refused call changes nothing.
        if (now - lastShownTime > 2000L || !TextUtils.equals(lastMessage, content)) {
            lastMessage = content;
            lastShownTime = now;
            return true;
        }
        return false;
    }
}
