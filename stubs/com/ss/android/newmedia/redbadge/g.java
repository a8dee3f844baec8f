// Stand-in for the push SDK's red-badge hook (maker's SDK, not served by any registry): each
// message that arrives while the app is away adds one to the badge.
package com.ss.android.newmedia.redbadge;

import android.content.Context;

public class g {
    public void a(Context context) {
        RedBadgeManager.getInstance(context).increase();
    }
}
