/*
 * Carries the ids of a finished registration, keeping the InstallInfo reference it was given.
 */
package com.bytedance.bdinstall.event.model;

import com.bytedance.bdinstall.InstallInfo;

/** Posted once the device registration has given the app its ids. */
public class InstallFinishedEvent {
    private final InstallInfo data;

    public InstallFinishedEvent(InstallInfo data) {
        this.data = data;
    }

    public InstallInfo getData() {
        return data;
    }
}
