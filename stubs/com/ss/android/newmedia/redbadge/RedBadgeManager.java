// Stand-in for the push SDK's launcher-badge manager (maker's SDK, not served by any registry):
// keeps the badge number of unread push messages; launchers here have no badge API, so the number
// is only kept (SharedPreferences "push_red_badge").
package com.ss.android.newmedia.redbadge;

import android.content.Context;
import android.content.SharedPreferences;

public final class RedBadgeManager {
    private static volatile RedBadgeManager instance;
    private final SharedPreferences prefs;
    private int shown;

    private RedBadgeManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("push_red_badge", Context.MODE_PRIVATE);
    }

    public static RedBadgeManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RedBadgeManager.class) {
                if (instance == null) instance = new RedBadgeManager(context);
            }
        }
        return instance;
    }

    /** One more unread message. */
    public void increase() {
        prefs.edit().putInt("count", prefs.getInt("count", 0) + 1).apply();
    }

    /** The app is in front: the messages count as seen, the badge goes away. */
    public void clearBadge() {
        prefs.edit().putInt("count", 0).apply();
        shown = 0;
    }

    /** Shows the number of unread messages. */
    public void updateBadge() {
        shown = prefs.getInt("count", 0);
    }

    public int getShownCount() {
        return shown;
    }
}
