// Stand-in for the network library's per-request extra info (the maker's baselib, not served),
// under the name its callers use: a() makes a fresh one, stamped with its creation time.
package com.bytedance.frameworks.baselib.network.http;

public final class a_2 {
    public final long requestStart = System.currentTimeMillis();

    public static a_2 a() {
        return new a_2();
    }
}
