// Stand-in for the captcha SDK's (bdturing core, not served) settings: the app's identity, the
// device ids, language, region, the event callback, the HTTP client the SDK's pages fetch through
// (by default the SDK's ttnet client) with its header interceptor, and the verify page's url (a
// page on this machine).
package com.bytedance.bdturing;

import android.content.Context;

import com.bytedance.bdturing.http.HttpClient;
import com.bytedance.bdturing.ttnet.TtnetHttpClient;

public class BdTuringConfig {
    public enum Region {
        REGION_CN, REGION_BOE, REGION_SINGAPOER, REGION_USA_EAST
    }

    private Context context;
    private String aid;
    private String appName;
    private int versionCode;
    private String language;
    private String channel;
    private EventCallback eventCallback;
    private Region region = Region.REGION_CN;
    private String deviceId;
    private String installId;
    private HttpClient httpClient;
    private boolean interceptorEnabled = true;
    private String verifyPageUrl = DEFAULT_VERIFY_PAGE;

    /** The second-verify page, served on this machine. */
    public static final String DEFAULT_VERIFY_PAGE = "http://127.0.0.1:8964/bdturing/twice_verify";

    public synchronized HttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new TtnetHttpClient();
        }
        return httpClient;
    }

    /** Whether the SDK adds its version header to the app's requests. */
    public boolean isInterceptorEnabled() {
        return interceptorEnabled;
    }

    public String getVerifyPageUrl() {
        return verifyPageUrl;
    }

    public Context getContext() {
        return context;
    }

    public String getAid() {
        return aid;
    }

    public String getAppName() {
        return appName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getLanguage() {
        return language;
    }

    public String getChannel() {
        return channel;
    }

    public EventCallback getEventCallback() {
        return eventCallback;
    }

    public Region getRegion() {
        return region;
    }

    public BdTuringConfig setRegion(Region region) {
        this.region = region;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public BdTuringConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getInstallId() {
        return installId;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public static class Builder {
        private final BdTuringConfig config = new BdTuringConfig();

        public Builder aid(String aid) {
            config.aid = aid;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder versionCode(int versionCode) {
            config.versionCode = versionCode;
            return this;
        }

        public Builder language(String language) {
            config.language = language;
            return this;
        }

        public Builder channel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder eventCallback(EventCallback callback) {
            config.eventCallback = callback;
            return this;
        }

        public Builder region(Region region) {
            config.region = region;
            return this;
        }

        public Builder httpClient(HttpClient client) {
            config.httpClient = client;
            return this;
        }

        public Builder interceptorEnabled(boolean enabled) {
            config.interceptorEnabled = enabled;
            return this;
        }

        public Builder verifyPageUrl(String url) {
            config.verifyPageUrl = url;
            return this;
        }

        public BdTuringConfig build(Context context) {
            config.context = context;
            return config;
        }
    }
}
