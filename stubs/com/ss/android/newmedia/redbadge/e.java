// Stand-in for the push SDK's foreground-activity tracker (maker's SDK, not served by any
// registry): remembers the activity last resumed, weakly.
package com.ss.android.newmedia.redbadge;

import android.app.Activity;
import java.lang.ref.WeakReference;

public final class e {
    private static final e INSTANCE = new e();
    private WeakReference<Activity> last = new WeakReference<>(null);

    public static e a() {
        return INSTANCE;
    }

    public void a(Activity activity) {
        last = new WeakReference<>(activity);
    }

    public Activity b() {
        return last.get();
    }
}
