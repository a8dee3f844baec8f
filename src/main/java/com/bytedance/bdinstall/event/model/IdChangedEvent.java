/*
 * Carries the changed ids to listeners, keeping the InstallInfo reference it was given.
 */
package com.bytedance.bdinstall.event.model;

import com.bytedance.bdinstall.InstallInfo;

/** Posted when the device/install ids differ from the ones known before. */
public class IdChangedEvent {
    private final InstallInfo data;

    public IdChangedEvent(InstallInfo data) {
        this.data = data;
    }

    public InstallInfo getData() {
        return data;
    }
}
