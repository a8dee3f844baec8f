/*
 * Immutable flag fixed at construction; isEnabled always returns the value the constructor
 * received.
 */
package com.bytedance.bdinstall.newuser;

/** Whether the device is in new-user mode (registered as if freshly installed). */
public class NewUserModeInfo {
    private final boolean enabled;

    public NewUserModeInfo(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
