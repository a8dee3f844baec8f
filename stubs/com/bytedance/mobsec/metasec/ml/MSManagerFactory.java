// Stand-in for the security SDK's entry (the maker's metasec SDK, not served): init() makes the
// manager of an app id from its config (one per app id: a later init hands it the new config),
// get() hands it out (null before init).
package com.bytedance.mobsec.metasec.ml;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class MSManagerFactory {
    private static final ConcurrentHashMap<String, b_2> MANAGERS = new ConcurrentHashMap<>();

    private MSManagerFactory() {
    }

    public static void init(Context context, MSConfig config) {
        b_2 manager = MANAGERS.putIfAbsent(config.aid, new b_2(config));
        if (manager != null) manager.apply(config);
    }

    public static b_2 get(String aid) {
        return MANAGERS.get(aid);
    }
}
