// Stand-in for the network stack's app settings (the maker's ttnet, not served): h() answers
// whether http3/cronet is on, which it never is here (requests go through OkHttp).
package com.bytedance.ttnet.b;

import android.content.Context;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 a(Context context) {
        return INSTANCE;
    }

    public boolean h() {
        return false;
    }
}
