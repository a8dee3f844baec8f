// Stand-in for the account SDK's account helper (sign-in SDK, not served): keeps the signed-in
// user's secUid with the session (BDAccountDelegate's preferences).
package com.bytedance.sdk.account.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class AccountHelper {
    private final SharedPreferences prefs;

    private AccountHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("account_sdk_session", Context.MODE_PRIVATE);
    }

    public static AccountHelper get(Context context) {
        return new AccountHelper(context);
    }

    public void setSecUid(String secUid) {
        prefs.edit().putString("sec_uid", secUid).apply();
    }

    public String getSecUid() {
        return prefs.getString("sec_uid", "");
    }
}
