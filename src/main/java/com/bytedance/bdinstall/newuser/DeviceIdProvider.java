/*
 * Supplies the open UDID and client UDID from a ValueStore, making each on first request. A new
 * value is written back to the store so later reads return the same one. Each id is memoised by a
 * LazyValue, and the ssid is read and written through the store's syncSsid.
 */
package com.bytedance.bdinstall.newuser;

import android.accounts.Account;
import android.content.Context;

import com.bytedance.bdinstall.StringUtils;
import com.bytedance.bdinstall.props.LazyValue;
import com.bytedance.bdinstall.service.DeviceParameter;
import com.bytedance.bdinstall.storage.ValueStore;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.UUID;

public class DeviceIdProvider implements DeviceParameter {
    private final ValueStore storage;
    private LazyValue<String> openUdidCache;
    private LazyValue<String> clientUdidCache;

    /**
     * Both caches are built before storage is assigned; this works only because their compute
     * bodies read storage on first get, which is after the constructor has finished.
     */
    DeviceIdProvider(Context context, ValueStore storage) {
        this.openUdidCache = this.createOpenUdidCache();
        this.clientUdidCache = this.createClientUdidCache();
        this.storage = storage;
    }

    private LazyValue<String> createOpenUdidCache() {
        return new LazyValue() {
            @Override
            protected Object create(Object[] args) {
                return compute(args);
            }

            // Returns the stored "openudid" if StringUtils.isValid accepts it; otherwise it makes
            // a new one and persists it.
            protected String compute(Object... args) {
                String openUDID =
                        DeviceIdProvider.this.storage.getString(
                                "openudid");
                if (!StringUtils.isValid(openUDID)) {
                    SecureRandom random = new SecureRandom();
                    // 80 random bits printed in base 16 give at most 20 hex digits; leading zeros
                    // are dropped, so the string can be shorter.
                    openUDID = (new BigInteger(80, random)).toString(16);
                    DeviceIdProvider.this.storage.putString(
                            "openudid", openUDID);
                }

                return openUDID;
            }
        };
    }

    private LazyValue<String> createClientUdidCache() {
        return new LazyValue() {
            @Override
            protected Object create(Object[] args) {
                return compute(args);
            }

            // Same read-or-create flow as the open UDID, under the "clientudid" key.
            protected String compute(Object... args) {
                String clientUDID =
                        DeviceIdProvider.this.storage.getString(
                                "clientudid");
                if (!StringUtils.isValid(clientUDID)) {
                    // A random UUID in its standard 36-character form, hyphens included.
                    clientUDID = UUID.randomUUID().toString();
                    DeviceIdProvider.this.storage.putString(
                            "clientudid", clientUDID);
                }

                return clientUDID;
            }
        };
    }

    @Override
    public String getOpenUdid(boolean isDeviceEncrypted) {
        return this.openUdidCache.get(false);
    }

    @Override
    public String getClientUdid() {
        return this.clientUdidCache.get();
    }

    @Override
    public String getSsid() {
        return this.storage.syncSsid("", "");
    }

    @Override
    public void setSsid(String ssId) {
        this.storage.syncSsid(ssId, "");
    }

    @Override
    public void setAccount(Account account) {
    }
}
