// Stand-in for the push SDK's public manager (maker's SDK, not served by any registry): the
// refresh entry point, which registers the device again with the push stand-in (b_2).
package com.bytedance.push;

public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        b_2.a().b();
    }
}
