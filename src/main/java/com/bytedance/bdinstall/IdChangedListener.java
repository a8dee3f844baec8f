/*
 * Callback for code that must refresh whatever it keeps from the device or install id.
 */
package com.bytedance.bdinstall;

/** Hears the new ids when the device or install id changes. */
public interface IdChangedListener {
    void onIdChanged(InstallInfo info);
}
