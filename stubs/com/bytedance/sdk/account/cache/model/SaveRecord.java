// Stand-in for the account SDK's saved login record (sign-in SDK, not served): one past login
// (type, key, time, user id/secUid, name, avatar, third-party platform) as the record database
// keeps it. Built with SaveRecord.Builder.
package com.bytedance.sdk.account.cache.model;

public final class SaveRecord {
    private final int loginType;
    private final String loginKey;
    private final long time;
    private final String secUid;
    private final long userId;
    private final String screenName;
    private final String avatarUrl;
    private final String platformId;
    private final String platformName;
    private final int loginId;

    private SaveRecord(Builder b) {
        loginType = b.loginType;
        loginKey = b.loginKey;
        time = b.time;
        secUid = b.secUid;
        userId = b.userId;
        screenName = b.screenName;
        avatarUrl = b.avatarUrl;
        platformId = b.platformId;
        platformName = b.platformName;
        loginId = b.loginId;
    }

    public int getLoginType() { return loginType; }
    public String getLoginKey() { return loginKey; }
    public long getTime() { return time; }
    public String getSecUid() { return secUid; }
    public long getUserId() { return userId; }
    public String getScreenName() { return screenName; }
    public String getAvatarUrl() { return avatarUrl; }
    public String getPlatformId() { return platformId; }
    public String getPlatformName() { return platformName; }
    public int getLoginId() { return loginId; }

    public static final class Builder {
        private int loginType;
        private String loginKey;
        private long time;
        private String secUid;
        private long userId;
        private String screenName;
        private String avatarUrl;
        private String platformId;
        private String platformName;
        private int loginId;

        public Builder setLoginType(int v) { loginType = v; return this; }
        public Builder setLoginKey(String v) { loginKey = v; return this; }
        public Builder setTime(long v) { time = v; return this; }
        public Builder setSecUid(String v) { secUid = v; return this; }
        public Builder setUserId(long v) { userId = v; return this; }
        public Builder setScreenName(String v) { screenName = v; return this; }
        public Builder setAvatarUrl(String v) { avatarUrl = v; return this; }
        public Builder setPlatformId(String v) { platformId = v; return this; }
        public Builder setPlatformName(String v) { platformName = v; return this; }
        public Builder setLoginId(int v) { loginId = v; return this; }

        public SaveRecord build() {
            return new SaveRecord(this);
        }
    }
}
