// Stand-in for the maker's privacy settings type used by the APM SDK (not served): whether
// device identifiers may be sent.
package com.bytedance.common.privacy;

public class PrivacyConfig {
    private final boolean allowDeviceId;

    public PrivacyConfig(boolean allowDeviceId) {
        this.allowDeviceId = allowDeviceId;
    }

    public boolean isAllowDeviceId() {
        return allowDeviceId;
    }
}
