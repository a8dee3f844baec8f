// Stand-in for the account SDK's full user info (sign-in SDK, not served): ids, the profile
// JSON (screen_name, avatar_url), the bound third-party accounts by key, phone and country code.
package com.bytedance.sdk.account.user;

import com.ss.android.account.model.PlatformAccount;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {
    public String phoneNumber;
    private final long userId;
    private final String secUid;
    private final JSONObject profile;
    private final int countryCode;
    private final Map<String, PlatformAccount> accounts = new HashMap<>();

    public UserInfo(long userId, String secUid, JSONObject profile, String phoneNumber, int countryCode) {
        this.userId = userId;
        this.secUid = secUid;
        this.profile = profile;
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
    }

    public long getUserId() { return userId; }
    public String getSecUid() { return secUid; }
    public JSONObject getProfile() { return profile; }
    public int getCountryCode() { return countryCode; }
    public Map<String, PlatformAccount> getAccounts() { return accounts; }
}
