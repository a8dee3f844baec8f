// Stand-in for the security SDK's configuration (the maker's metasec SDK, not served): the ids
// and app facts the SDK reports with.
package com.bytedance.mobsec.metasec.ml;

public final class MSConfig {
    final String aid;
    final String license;
    String deviceId;
    String installId;
    String channel;
    String token;
    int clientType;

    private MSConfig(String aid, String license) {
        this.aid = aid;
        this.license = license;
    }

    public static final class Builder {
        private final MSConfig config;

        public Builder(String aid, String license) {
            config = new MSConfig(aid, license);
        }

        public Builder setDeviceID(String deviceId) { config.deviceId = deviceId; return this; }

        public Builder setInstallID(String installId) { config.installId = installId; return this; }

        public Builder setChannel(String channel) { config.channel = channel; return this; }

        public Builder setToken(String token) { config.token = token; return this; }

        public Builder setClientType(int clientType) { config.clientType = clientType; return this; }

        public MSConfig build() { return config; }
    }
}
