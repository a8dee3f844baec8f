/*
 * Gathers what the library needs to send its data over the network: switches, a timeout and upload
 * interval, URL lists, an HTTP service, sender, uploader, exception handler, executor, byte
 * transformer, event filters and a JSON object of common request parameters. A Builder from
 * builder() collects these; setters such as setAid and setDeviceId write into the common
 * parameters. build() checks the required parameters, then the private constructor copies every
 * value. The constructor also hands the builder's pending and privacy configs to the static
 * ConfigRegistry, so building has a global side effect.
 */
package com.bytedance.apm.config;

import android.os.Build;

import androidx.annotation.NonNull;

import com.bytedance.apm.ApmContext;
import com.bytedance.apm.impl.DefaultTTNetImpl;
import com.bytedance.apm.registry.ConfigRegistry;
import com.bytedance.apm.registry.PendingConfig;
import com.bytedance.apm.util.ParamChecker;
import com.bytedance.common.privacy.PrivacyConfig;
import com.bytedance.frameworks.core.encrypt.Encryptor;
import com.bytedance.services.apm.api.ByteTransformer;
import com.bytedance.services.apm.api.EventFilter;
import com.bytedance.services.apm.api.IHttpService;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkConfig {
    private final boolean enabled;
    private final boolean logEnabled;
    private final com.bytedance.apm.core.CoreConfig coreConfig;
    private final IHttpService httpService;
    private final boolean filterEnabled;
    private final boolean sampleEnabled;
    private final boolean timingEnabled;
    private final boolean aggregateEnabled;
    private final boolean crashTraceEnabled;
    private final long timeoutMs;
    private final long uploadIntervalMs;
    private final boolean networkTraceEnabled;
    private final boolean encryptEnabled;
    private final boolean compressEnabled;
    private final com.bytedance.apm.provider.DataSender dataSender;
    private final com.bytedance.apm.provider.ExceptionHandler exceptionHandler;
    private final com.bytedance.apm.provider.EventUploader eventUploader;
    private final ExecutorService executor;
    private com.bytedance.apm.provider.ThreadMonitor threadMonitor;
    private final ByteTransformer byteTransformer;
    private final boolean monitorEnabled;
    private final String appName;
    private final Set<EventFilter> listeners;

    /**
     * These three lists are not final and can be replaced after build through their setters; by
     * default they are the shared lists from DefaultParams, not copies.
     */
    private List<String> whitelist;
    private List<String> allowList;
    private List<String> excludeList;

    /**
     * This is the same JSONObject the builder filled, so parameters put through that builder after
     * build() also show up here.
     */
    private final JSONObject commonParams;
    private final com.bytedance.apm.provider.UploadPolicy uploadPolicy;

    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    public com.bytedance.apm.core.CoreConfig getCoreConfig() {
        return coreConfig;
    }

    public com.bytedance.apm.provider.ThreadMonitor getThreadMonitor() {
        return threadMonitor;
    }

    public List<String> getAllowList() {
        return allowList;
    }

    public boolean isEnabled() {
        return enabled;
    }


    public boolean isLogEnabled() {
        return logEnabled;
    }

    public List<String> getWhitelist() {
        return whitelist;
    }

    public void setWhitelist(List<String> whitelist) {
        this.whitelist = whitelist;
    }

    public void setAllowList(List<String> allowList) {
        this.allowList = allowList;
    }

    public List<String> getExcludeList() {
        return excludeList;
    }

    public void setExcludeList(List<String> excludeList) {
        this.excludeList = excludeList;
    }

    public JSONObject getCommonParams() {
        return commonParams;
    }

    public IHttpService getHttpService() {
        return httpService;
    }

    /**
     * Returns the set that addListener filled, not a copy, so changes made through it change this
     * config's filters.
     */
    public Set<EventFilter> getListeners() {
        return listeners;
    }

    public boolean isSampleEnabled() {
        return sampleEnabled;
    }

    public boolean isTimingEnabled() {
        return timingEnabled;
    }

    public boolean isCrashTraceEnabled() {
        return crashTraceEnabled;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public long getUploadIntervalMs() {
        return uploadIntervalMs;
    }

    public boolean isNetworkTraceEnabled() {
        return networkTraceEnabled;
    }


    public com.bytedance.apm.provider.ExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    public com.bytedance.apm.provider.DataSender getDataSender() {
        return dataSender;
    }

    public com.bytedance.apm.provider.EventUploader getEventUploader() {
        return eventUploader;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public ByteTransformer getByteTransformer() {
        return byteTransformer;
    }

    public boolean isMonitorEnabled() {
        return monitorEnabled;
    }

    public String getAppName() {
        return appName;
    }

    public com.bytedance.apm.provider.UploadPolicy getUploadPolicy() {
        return uploadPolicy;
    }

    /**
     * Private, so the only way to construct is Builder.build(), which runs the parameter checks
     * first.
     */
    private NetworkConfig(Builder builder) {
        this.commonParams = builder.commonParams;
        this.enabled = builder.enabled;
        this.logEnabled = builder.logEnabled;
        this.coreConfig = builder.coreConfig;
        this.allowList = builder.allowList;
        this.httpService = builder.httpService;
        this.filterEnabled = builder.filterEnabled;
        this.aggregateEnabled = builder.aggregateEnabled;
        this.sampleEnabled = builder.sampleEnabled;
        this.timingEnabled = builder.timingEnabled;
        this.crashTraceEnabled = builder.crashTraceEnabled;
        this.timeoutMs = builder.timeoutMs;
        this.networkTraceEnabled = builder.networkTraceEnabled;
        this.listeners = builder.listeners;
        this.whitelist = builder.whitelist;
        this.excludeList = builder.excludeList;
        this.uploadIntervalMs = builder.uploadIntervalMs;
        this.compressEnabled = builder.compressEnabled;
        this.encryptEnabled = builder.encryptEnabled;
        this.dataSender = builder.dataSender;
        this.exceptionHandler = builder.exceptionHandler;
        this.eventUploader = builder.eventUploader;
        this.executor = builder.executor;
        this.threadMonitor = builder.threadMonitor;
        this.byteTransformer = builder.byteTransformer;
        this.monitorEnabled = builder.monitorEnabled;
        this.appName = builder.appName;
        this.uploadPolicy = builder.uploadPolicy;
        // Passes the builder's pending and privacy configs to the static ConfigRegistry on every
        // construction, so building a config affects global registry state and not just this
        // object.
        ConfigRegistry.setPendingConfig(builder.pendingConfig);
        ConfigRegistry.setPrivacyConfig(builder.privacyConfig);
    }

    /**
     * Defaults: timeout 2500 ms, upload interval 0, filtering on, timing off, sample, compress and
     * aggregate taken from DefaultSwitches, a new empty listener set and common-parameter object
     * per builder, and a byte transformer that encrypts payloads.
     */
    public static final class Builder {
        String appName;
        boolean enabled;
        boolean logEnabled;
        boolean monitorEnabled;
        boolean sampleEnabled = DefaultSwitches.sampleEnabled;
        boolean timingEnabled = false;
        boolean crashTraceEnabled;
        long timeoutMs = 2500L;
        boolean compressEnabled = DefaultSwitches.compressEnabled;
        boolean aggregateEnabled = DefaultSwitches.aggregateEnabled;
        boolean filterEnabled = true;
        boolean encryptEnabled;
        boolean networkTraceEnabled;
        List<String> allowList = com.bytedance.apm.defaults.DefaultParams.DEFAULT_ALLOW_LIST;
        List<String> whitelist = com.bytedance.apm.defaults.DefaultParams.DEFAULT_WHITELIST;
        List<String> excludeList = com.bytedance.apm.defaults.DefaultParams.DEFAULT_EXCLUDE_LIST;
        com.bytedance.apm.core.CoreConfig coreConfig;
        IHttpService httpService;
        Set<EventFilter> listeners = new HashSet<>();
        long uploadIntervalMs = 0;
        com.bytedance.apm.provider.ExceptionHandler exceptionHandler;
        com.bytedance.apm.provider.DataSender dataSender;
        com.bytedance.apm.provider.EventUploader eventUploader;
        com.bytedance.apm.provider.UploadPolicy uploadPolicy;
        ExecutorService executor;
        com.bytedance.apm.provider.ThreadMonitor threadMonitor;
        /**
         * The default transformer passes the full array length to Encryptor.encrypt, so the whole
         * payload is encrypted rather than a prefix.
         */
        ByteTransformer byteTransformer = new ByteTransformer() {
            @Override
            public byte[] transform(byte[] data) {
                return Encryptor.encrypt(data, data.length);
            }
        };
        PendingConfig pendingConfig;
        PrivacyConfig privacyConfig;
        JSONObject commonParams = new JSONObject();

        Builder() {
        }

         /**
          * aid is stored as a JSON int, while build() validates it through optString, which turns
          * for example 1234 into "1234" before the numeric check.
          */
         public Builder setAid(int aid) {
            return putIntParam("aid", aid);
        }


        public Builder setDeviceId(String deviceId) {
            return putStringParam("device_id", deviceId);
        }

        public Builder setAppVersion(String appVersion) {
            return putStringParam("app_version", appVersion);
        }

        public Builder setUpdateVersionCode(String versionCode) {
            return putStringParam("update_version_code", versionCode);
        }

        public Builder setChannel(String channel) {
            return putStringParam("channel", channel);
        }

        public Builder setCrashTraceEnabled(boolean crashTraceEnabled) {
            this.crashTraceEnabled = crashTraceEnabled;
            return this;
        }

        public Builder setAggregateEnabled(boolean aggregateEnabled) {
            this.aggregateEnabled = aggregateEnabled;
            return this;
        }

        public Builder setSampleEnabled(boolean sampleEnabled) {
            // Sampling is forced off below API 21 (Lollipop) whatever the argument: passing true
            // on an API 19 device stores false. The initial DefaultSwitches value is not put
            // through this check.
            this.sampleEnabled = sampleEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
            return this;
        }

        public Builder setTimeoutMs(long timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }


        public Builder setNetworkTraceEnabled(boolean networkTraceEnabled) {
            // Same API 21 gate as sampling: true is kept only on Lollipop or later, and false is
            // stored as false.
            this.networkTraceEnabled = networkTraceEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
            return this;
        }

        public Builder setCoreConfig(com.bytedance.apm.core.CoreConfig coreConfig) {
            this.coreConfig = coreConfig;
            return this;
        }


        /**
         * 是否使用默认 TT Net 发送网络请求
         */
        public Builder setUseDefaultTTNet(boolean useDefaultTTNet) {
            // Only true has an effect: it installs a new DefaultTTNetImpl, while false leaves
            // whatever httpService was there, which is null on a fresh builder.
            if (useDefaultTTNet) {
                this.httpService = new DefaultTTNetImpl();
            }
            return this;
        }

        public Builder setExceptionHandler(com.bytedance.apm.provider.ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }


        public Builder setDataSender(com.bytedance.apm.provider.DataSender dataSender) {
            this.dataSender = dataSender;
            return this;
        }

        public Builder addListener(EventFilter listener) {
            // A null listener is ignored, and one reporting isDebugOnly is dropped unless
            // ApmContext is in debug mode at the moment of this call, so debug mode must be on
            // before addListener for such listeners to be kept. The HashSet drops duplicates by
            // equals and hashCode.
            if (listener != null) {
                if (!(!ApmContext.isDebugMode() && listener.isDebugOnly()))
                    this.listeners.add(listener);
            }
            return this;
        }

        /**
         * add common param
         * 添加公共参数
         */
        public Builder putStringParam(String key, String value) {
            // A JSONException from put is swallowed, so a failed insertion leaves the parameter
            // absent, and only the checks in build() look at the required keys afterwards.
            try {
                this.commonParams.put(key, value);
            } catch (JSONException e) {
            }
            return this;
        }

        /**
         * Same silent handling as putStringParam; setAid goes through here.
         */
        public Builder putIntParam(String key, int value) {
            try {
                this.commonParams.put(key, value);
            } catch (JSONException e) {
            }
            return this;
        }

        public NetworkConfig build() {
            // optString returns an empty string for a missing key, so an unset aid, app_version,
            // update_version_code or device_id reaches ParamChecker as ""; channel and any other
            // parameters are not checked. The checks run before the private constructor, so its
            // registry side effects happen after them.
            ParamChecker.checkNumeric(commonParams.optString("aid"), "aid");
            ParamChecker.checkNotEmpty(commonParams.optString("app_version"), "app_version");
            ParamChecker.checkNotEmpty(commonParams.optString("update_version_code"), "update_version_code");
            ParamChecker.checkNotEmpty(commonParams.optString("device_id"), "device_id");
            return new NetworkConfig(this);
        }
    }

}
