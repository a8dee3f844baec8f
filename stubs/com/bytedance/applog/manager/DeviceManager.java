// Stand-in for the applog SDK's device header (maker's SDK, not served by any registry): the
// header sent with events (app, channel, ids, os, A/B version, user unique id).
package com.bytedance.applog.manager;

import android.os.Build;

import com.bytedance.applog.bdinstall.IBdInstallService;
import com.bytedance.bdinstall.InstallInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceManager {
    private final ConfigManager config;
    private final IBdInstallService installService;
    private volatile String externalAbVersion;
    private volatile String userUniqueId;
    private final JSONObject abConfig = new JSONObject();

    public DeviceManager(ConfigManager config, IBdInstallService installService) {
        this.config = config;
        this.installService = installService;
    }

    public void setExternalAbVersion(String abVersion) {
        externalAbVersion = abVersion;
    }

    public String getAbSdkVersion() {
        return externalAbVersion;
    }

    @SuppressWarnings("unchecked")
    public <T> T getAbConfig(String key, T defVal) {
        Object value = abConfig.opt(key);
        return value != null ? (T) value : defVal;
    }

    public String getUserUniqueId() {
        return userUniqueId != null ? userUniqueId : "";
    }

    public void setUserUniqueId(String uniqueId) {
        userUniqueId = uniqueId;
    }

    public <T> T getHeaderValue(String key, T def, Class<T> type) {
        Object value = getHeader().opt(key);
        return type.isInstance(value) ? type.cast(value) : def;
    }

    public boolean isValidDidAndIid() {
        InstallInfo info = installService.getInstallInfo();
        return info != null && !info.getDid().isEmpty() && !info.getIid().isEmpty();
    }

    public JSONObject getHeader() {
        JSONObject header = new JSONObject();
        try {
            header.put("aid", config.getAid());
            header.put("channel", config.getInitConfig().getChannel());
            header.put("app_name", config.getInitConfig().getAppName());
            header.put("os", "Android");
            header.put("os_version", Build.VERSION.RELEASE);
            header.put("device_model", Build.MODEL);
            InstallInfo info = installService.getInstallInfo();
            if (info != null) {
                header.put("device_id", info.getDid());
                header.put("install_id", info.getIid());
                header.put("clientudid", info.getClientUdid());
                header.put("openudid", info.getOpenUdid());
            }
            if (externalAbVersion != null) header.put("ab_sdk_version", externalAbVersion);
            if (userUniqueId != null) header.put("user_unique_id", userUniqueId);
            for (java.util.Map.Entry<String, Object> entry : installService.getHeaderInfo().entrySet()) {
                header.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException ignored) {
            // keys are non-null strings: put does not throw
        }
        return header;
    }
}
