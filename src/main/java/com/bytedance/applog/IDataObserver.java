/*
 * Callback that receives three id strings in a single call.
 */
package com.bytedance.applog;

/** Hears the device ids once they are loaded, and again when they change. */
public interface IDataObserver {
    void onIdLoaded(String did, String iid, String ssid);
}
