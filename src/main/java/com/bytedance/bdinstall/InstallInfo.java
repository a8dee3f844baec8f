/*
 * Immutable set of a device's identifiers, filled once and only read afterwards. When built by
 * BDInstall.start(), the stored ids default to empty strings rather than null. The open udid is
 * the ANDROID_ID, or empty when it can't be read.
 */
package com.bytedance.bdinstall;

/** The ids a registered device has: device id, install id, ssid, client udid, open udid. */
public class InstallInfo {
    private final String did;
    private final String iid;
    private final String ssid;
    private final String clientUdid;
    private final String openUdid;

    public InstallInfo(String did, String iid, String ssid, String clientUdid, String openUdid) {
        this.did = did;
        this.iid = iid;
        this.ssid = ssid;
        this.clientUdid = clientUdid;
        this.openUdid = openUdid;
    }

    public String getDid() {
        return did;
    }

    public String getIid() {
        return iid;
    }

    public String getSsid() {
        return ssid;
    }

    public String getClientUdid() {
        return clientUdid;
    }

    public String getOpenUdid() {
        return openUdid;
    }
}
