/*
 * Callback pair: one reports locally loaded did, iid and ssid; the other reports remotely fetched
 * ids, an update flag and suspect values.
 */
package com.bytedance.bdinstall;

public interface IdLoadListener {

    void onIdLoaded(String did, String iid, String ssid);

    void onRemoteIdGet(boolean hasUpdate, String did, String iid, String ssid, String userUniqueId, String suspectDid, String suspectIid);

}
