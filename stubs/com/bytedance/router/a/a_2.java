// Stand-in for the router SDK's route interceptor (maker's SDK, not served by any registry):
// a(intent) says whether it claims a route, a(context, intent) handles a claimed route.
package com.bytedance.router.a;

import android.content.Context;

import com.bytedance.router.b_2;

public interface a_2 {
    boolean a(b_2 routeIntent);

    boolean a(Context context, b_2 routeIntent);
}
