// Stand-in for the token SDK's settings (sign-in SDK, not served): refresh interval, switch and
// the hosts the token is meant for.
package com.ss.android.token;

import java.util.ArrayList;
import java.util.List;

public class TokenConfig {
    long updateInterval = 10 * 60 * 1000L;
    boolean enabled = true;
    final List<String> hostList = new ArrayList<>();

    public TokenConfig setUpdateInterval(long intervalMs) {
        this.updateInterval = intervalMs;
        return this;
    }

    public TokenConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public TokenConfig setHostList(List<String> hosts) {
        hostList.clear();
        if (hosts != null) {
            hostList.addAll(hosts);
        }
        return this;
    }
}
