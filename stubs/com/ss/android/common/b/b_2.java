// Stand-in for the common library's network type helper (the maker's common lib, not served):
// c(context).a() is the current network type as a number (0 none, 1 mobile, 4 wifi, 2 other).
package com.ss.android.common.b;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class b_2 {
    private final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 c(Context context) {
        return new b_2(context);
    }

    public int a() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) return 0;
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI: return 4;
                case ConnectivityManager.TYPE_MOBILE: return 1;
                default: return 2;
            }
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
