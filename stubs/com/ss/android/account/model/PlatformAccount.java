// Stand-in for the account SDK's bound third-party account (sign-in SDK, not served).
package com.ss.android.account.model;

public class PlatformAccount {
    public String platformName;
    public String platformId;

    public PlatformAccount(String platformName, String platformId) {
        this.platformName = platformName;
        this.platformId = platformId;
    }
}
