/*
 * Supplies the config and service objects that ApmInitializer registers. The create methods return
 * new default implementations, three abstract getters must be provided by each subclass, and the
 * remaining hooks return null or 0 until overridden. It also implements InitConfig, returning null
 * for common params, custom params and headers.
 */
package com.bytedance.apm.init;

import com.bytedance.apmcore.base.context.InitConfig;
import com.bytedance.apmcore.event.storage.IStorageTracker;
import com.bytedance.apmcore.init.impl.DefaultBlockMonitor;
import com.bytedance.apmcore.init.impl.DefaultEventRecorder;
import com.bytedance.apmcore.init.impl.DefaultExceptionHandler;
import com.bytedance.apmcore.init.impl.DefaultResourceMonitorConfig;
import com.bytedance.apmcore.init.impl.DefaultStorageTracker;
import com.bytedance.apmcore.service.data.IDataProvider;
import com.bytedance.apmcore.service.trace.ITraceConfig;
import com.bytedance.apmcore.store.db.DbConfig;
import com.bytedance.apmcore.store.db.record.IEventRecorder;
import com.bytedance.apmcore.upload.NetworkConfig;
import com.bytedance.apmcore.upload.handler.IExceptionHandler;
import com.bytedance.services.apm.api.ByteTransformer;
import com.bytedance.services.apm.api.IHttpService;

import java.util.Map;

import org.json.JSONObject;

public abstract class BaseApmServices implements InitConfig {

    /**
     * Each call builds a fresh default instance; ApmInitializer calls these from its
     * ServiceCreators, so each create there gets a new object unless a subclass caches one.
     */
    protected IEventRecorder createEventRecorder() {
        return new DefaultEventRecorder();
    }

    protected IStorageTracker createStorageTracker() {
        return new DefaultStorageTracker();
    }

    protected DefaultBlockMonitor createBlockMonitor() {
        return new DefaultBlockMonitor();
    }

    protected DefaultResourceMonitorConfig createResourceMonitor() {
        return new DefaultResourceMonitorConfig();
    }

    protected IExceptionHandler createExceptionHandler() {
        return new DefaultExceptionHandler();
    }

    /**
     * No default exists for the HTTP service, the ByteTransformer or the data provider, so every
     * concrete subclass must supply these.
     */
    protected abstract IHttpService getHttpService();

    protected abstract ByteTransformer getApmService();

    protected abstract IDataProvider getDataProvider();

    @Override
    public JSONObject getCommonParams() {
        return null;
    }

    @Override
    public JSONObject getCustomParams() {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    /**
     * This null is what ApmInitializer's DbConfig creator returns, and getDefaultTimestamp's 0
     * becomes the background task's timestamp.
     */
    protected DbConfig getAppConfig() {
        return null;
    }

    protected NetworkConfig getNetworkConfig() {
        return null;
    }

    protected ITraceConfig getTraceConfig() {
        return null;
    }

    protected long getDefaultTimestamp() {
        return 0L;
    }

}
