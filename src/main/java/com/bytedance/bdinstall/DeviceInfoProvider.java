/*
 * Interface exposing device, install and session identifiers, a user id and a timestamp to
 * callers.
 */
package com.bytedance.bdinstall;

public interface DeviceInfoProvider {
    String getDeviceId();
    String getInstallId();
    String getSsid();
    String getUserUniqueId();

    long getTimestamp();
}
