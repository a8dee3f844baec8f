/*
 * Supplies and updates the device facts a registration sends. The open udid is requested along
 * with the device's encryption state.
 */
package com.bytedance.bdinstall.service;

import android.accounts.Account;

/** The device facts a registration sends: the app-made udids, the ssid, the account. */
public interface DeviceParameter {
    String getOpenUdid(boolean isDeviceEncrypted);

    String getClientUdid();

    String getSsid();

    void setSsid(String ssId);

    void setAccount(Account account);
}
