// Stand-in for the applog SDK's user-profile sender (maker's SDK, not served by any registry):
// exec hands the profile call (0: set once, 1: sync) to the engine, which keeps it as an event
// and answers the callback.
package com.bytedance.applog.profile;

import com.bytedance.applog.engine.Engine;

import org.json.JSONObject;

public final class UserProfileHelper {
    private UserProfileHelper() {
    }

    public static void exec(Engine engine, int type, JSONObject data, UserProfileCallback callback,
                            Object handler, boolean immediately) {
        if (engine == null) {
            if (callback != null) callback.onFail(-1);
            return;
        }
        engine.userProfileExec(type, data, callback);
    }
}
