// Stand-in for the account SDK's monitor hook (sign-in SDK, not served): the SDK tells it of
// session changes and of its events.
package com.bytedance.sdk.account.monitor;

import org.json.JSONObject;

public class AccountMonitor {
    public void onSessionUpdate(long userId, String sessionKey) {
    }

    public void onEvent(String event, JSONObject params) {
    }
}
