// Stand-in for the token SDK (sign-in SDK, not served). Keeps the session token that
// AccountTokenInterceptor sends with every API request, takes the one the server hands back,
// and while a user is signed in renews it on the configured interval (on the main looper), keeping
// the user's id in front as the sign-in's keys have it. A stored sign-in's key is the token at start.
package com.ss.android.token;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.a.c.BDAccountDelegate;

import java.util.UUID;

public final class TokenManager {
    private static volatile String token;
    private static volatile TokenConfig config;
    private static Context appContext;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshToken();
            schedule();
        }
    };

    private TokenManager() {
    }

    public static void init(Context context, TokenConfig tokenConfig) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config = tokenConfig;
        if (token == null && BDAccountDelegate.instance(appContext).a()) {
            token = BDAccountDelegate.instance(appContext).getSessionKey();
        }
        handler.removeCallbacks(refreshTask);
        schedule();
    }

    private static void schedule() {
        TokenConfig current = config;
        if (current != null && current.enabled && current.updateInterval > 0) {
            handler.postDelayed(refreshTask, current.updateInterval);
        }
    }

    /** Renews the token of the signed-in session; without a session there is none to renew. */
    static void refreshToken() {
        if (appContext != null && BDAccountDelegate.instance(appContext).a()) {
            token = BDAccountDelegate.instance(appContext).getUserId() + "-" + UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String newToken) {
        token = newToken;
    }

    public static void clearToken() {
        token = null;
    }
}
