// Stand-in for the maker's common.utility network client holder (not served by any registry): the
// SDKs' default network client, set once at start.
package com.bytedance.common.utility;

public abstract class h {
    private static volatile h defaultClient;

    public static void a(h client) {
        defaultClient = client;
    }

    public static h a() {
        return defaultClient;
    }
}
