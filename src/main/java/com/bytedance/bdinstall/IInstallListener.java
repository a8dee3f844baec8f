/*
 * Callback that receives the ids produced by a finished device registration.
 */
package com.bytedance.bdinstall;

/** Hears the ids once the device registration has finished. */
public interface IInstallListener {
    void installFinished(InstallInfo info);
}
