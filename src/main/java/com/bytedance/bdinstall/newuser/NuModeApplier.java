/*
 * Callback that commits a pending new-user mode change.
 */
package com.bytedance.bdinstall.newuser;

public interface NuModeApplier {
    void apply();
}
