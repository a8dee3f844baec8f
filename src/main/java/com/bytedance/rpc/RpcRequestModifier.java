/*
 * Holds one service's request overrides (base url, header and query maps, three timeouts), seeded
 * from the context's RpcConfig when built and refreshed through updateConfig. A null key is
 * ignored by addHeader and addQuery, and a null value removes that key. The mutators and the url,
 * header and query getters lock on the instance. The header and query getters return copies, so
 * callers cannot change the stored maps.
 */
package com.bytedance.rpc;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-service changes to requests (host, headers, queries, timeouts) on top of the RpcConfig;
 * interceptors reach it in preHandle.
 */
public class RpcRequestModifier {
    private final RpcContext mContext;
    private String mBaseUrl;
    private final Map<String, String> mHeaders = new HashMap<>();
    private final Map<String, String> mQueries = new HashMap<>();
    private long mConnectTimeout;
    private long mReadTimeout;
    private long mWriteTimeout;

    RpcRequestModifier(RpcContext context) {
        mContext = context;
        updateConfig(context.getRpcConfig());
    }

    public synchronized void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    public synchronized void addHeader(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            mHeaders.remove(key);
        } else {
            mHeaders.put(key, value);
        }
    }

    public synchronized void addQuery(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            mQueries.remove(key);
        } else {
            mQueries.put(key, value);
        }
    }

    public synchronized void setTimeout(long connectTimeout, long readTimeout, long writeTimeout) {
        mConnectTimeout = connectTimeout;
        mReadTimeout = readTimeout;
        mWriteTimeout = writeTimeout;
    }

    /**
     * A value this modifier holds is kept until the config reports that field changed. A null url
     * or a connect timeout of 0 counts as unset and is always taken from the config. For example,
     * after setTimeout(5000, 5000, 5000), an update without FLAG_TIMEOUT leaves 5000.
     */
    synchronized void updateConfig(RpcConfig config) {
        if (config == null) {
            return;
        }
        if (mBaseUrl == null || config.changed(RpcConfig.FLAG_BASE_URL)) {
            mBaseUrl = config.getBaseUrl();
        }
        // Only the connect timeout is tested for being unset, but all three timeouts are replaced
        // together.
        if (mConnectTimeout == 0 || config.changed(RpcConfig.FLAG_TIMEOUT)) {
            setTimeout(config.getConnectTimeout(), config.getReadTimeout(), config.getWriteTimeout());
        }
    }

    public synchronized String getBaseUrl() {
        // Falls back to the context's current config while no url is held, for example when the
        // seeding config had a null base url.
        return mBaseUrl != null ? mBaseUrl : mContext.getRpcConfig().getBaseUrl();
    }

    public synchronized Map<String, String> getHeaders() {
        return new HashMap<>(mHeaders);
    }

    public synchronized Map<String, String> getQueries() {
        return new HashMap<>(mQueries);
    }

    public long getConnectTimeout() {
        return mConnectTimeout;
    }

    public long getReadTimeout() {
        return mReadTimeout;
    }

    public long getWriteTimeout() {
        return mWriteTimeout;
    }
}
