/*
 * Request-tag source that takes its new-user flag and launch type from the RequestTagManager
 * singleton, with a trigger type fixed at 1 and no extra data.
 */
package com.ss.android.ugc.requesttag;

import java.util.Map;

/**
 * 使用 RequestTagManager 中缓存的信息
 */
public class DefaultTagSource implements RequestTagSource {
    @Override
    public boolean markAsNewUser() {
        return RequestTagManager.getInstance().isNewUser();
    }

    /**
     * Passes the -999 not-ready value through and otherwise accepts only -1, 0, 1 or 2; any other
     * stored type throws IllegalStateException.
     */
    public int launchType() {
        int currentLaunchType = RequestTagManager.getInstance().getLaunchType();
        if (currentLaunchType != -999) {
            if (currentLaunchType != -1
                && currentLaunchType != 0
                && currentLaunchType != 1
                && currentLaunchType != 2
            ) {
                throw new IllegalStateException("BDNetworkTagManager#updateLaunchType"
                    + " should be called while launch type changed");
            }
        }
        return currentLaunchType;
    }

    @Override
    public int triggerType() {
        return 1;
    }

    public Map<String, Object> extra() {
        return null;
    }
}
