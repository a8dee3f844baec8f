// Stand-in for the network library's cdn bandwidth sampler (the maker's baselib, not served);
// see c_2.
package com.bytedance.frameworks.baselib.network.a;

public final class a_2 extends c_2 {
    private static final a_2 CDN = new a_2();

    private a_2() {
    }

    public static a_2 a() {
        return CDN;
    }
}
