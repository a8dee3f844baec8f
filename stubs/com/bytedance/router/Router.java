// Stand-in for the router SDK's older entry point (maker's SDK, not served by any registry):
// the same routes as SmartRouter.
package com.bytedance.router;

import android.content.Context;

public final class Router {
    private Router() {
    }

    public static h buildRoute(Context context, String url) {
        return SmartRouter.buildRoute(context, url);
    }
}
