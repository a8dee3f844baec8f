// Stand-in for the account SDK's session holder (sign-in SDK, not served): the signed-in
// user's id, mobile and session key, kept in SharedPreferences so a login outlives the process.
package com.bytedance.sdk.a.c;

import android.content.Context;
import android.content.SharedPreferences;

import com.ss.android.account.c_2;

public final class BDAccountDelegate {
    private final SharedPreferences prefs;

    private BDAccountDelegate(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("account_sdk_session", Context.MODE_PRIVATE);
    }

    /** The session of the given context's application (the stored session is per application). */
    public static BDAccountDelegate instance(Context context) {
        return new BDAccountDelegate(context);
    }

    /** Whether a user is signed in. */
    public boolean a() {
        return prefs.getLong("user_id", 0L) != 0L;
    }

    public String getUserMobile() {
        return prefs.getString("mobile", "");
    }

    public long getUserId() {
        return prefs.getLong("user_id", 0L);
    }

    public String getSessionKey() {
        return prefs.getString("session_key", "");
    }

    void onLogin(c_2 userInfo) {
        prefs.edit().putLong("user_id", userInfo.a).putString("mobile", userInfo.mobile)
                .putString("session_key", userInfo.getSessionKey()).apply();
    }

    public void logout() {
        prefs.edit().clear().apply();
    }
}
