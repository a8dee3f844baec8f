/*
 * An immutable set of RPC settings made through Builder, which toBuilder recreates for editing.
 * computeChangedFlag compares a config with its predecessor. With record set, it stores the
 * resulting bit mask, so later changed(mask) calls tell which groups of settings differ. Headers
 * and queries are copied into unmodifiable maps when the config is built.
 */
package com.bytedance.rpc;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Settings of the RPC layer: host, common headers/queries, timeouts, gzip of request bodies. */
public class RpcConfig {
    /**
     * Each group has its own bit, so one mask can test several groups, for example FLAG_HEADERS |
     * FLAG_QUERIES = 6.
     */
    public static final int FLAG_BASE_URL = 1;
    public static final int FLAG_HEADERS = 2;
    public static final int FLAG_QUERIES = 4;
    public static final int FLAG_TIMEOUT = 8;
    public static final int FLAG_GZIP = 16;

    private final String mBaseUrl;
    private final Map<String, String> mHeaders;
    private final Map<String, String> mQueries;
    private final long mConnectTimeout;
    private final long mReadTimeout;
    private final long mWriteTimeout;
    private final boolean mRequestGzip;
    /**
     * Zero until computeChangedFlag runs with record true. It is not final because that call sets
     * it after construction.
     */
    private int mChangedFlag;

    private RpcConfig(Builder b) {
        mBaseUrl = b.mBaseUrl;
        // Copying before wrapping detaches the config from the builder, so a builder reused after
        // build cannot change this config's maps.
        mHeaders = Collections.unmodifiableMap(new HashMap<>(b.mHeaders));
        mQueries = Collections.unmodifiableMap(new HashMap<>(b.mQueries));
        mConnectTimeout = b.mConnectTimeout;
        mReadTimeout = b.mReadTimeout;
        mWriteTimeout = b.mWriteTimeout;
        mRequestGzip = b.mRequestGzip;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public Map<String, String> getQueries() {
        return mQueries;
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

    public boolean isRequestGzip() {
        return mRequestGzip;
    }

    /** Flags (FLAG_*) of what differs from old; with record, kept for changed(). */
    public int computeChangedFlag(RpcConfig old, boolean record) {
        int flag = 0;
        if (old == null) {
            // With no predecessor every group counts as changed, so the mask is 31.
            flag = FLAG_BASE_URL | FLAG_HEADERS | FLAG_QUERIES | FLAG_TIMEOUT | FLAG_GZIP;
        } else {
            // A null-safe comparison: two nulls count as unchanged, and exactly one null counts as
            // changed.
            if (mBaseUrl == null ? old.mBaseUrl != null : !mBaseUrl.equals(old.mBaseUrl)) flag |= FLAG_BASE_URL;
            if (!mHeaders.equals(old.mHeaders)) flag |= FLAG_HEADERS;
            if (!mQueries.equals(old.mQueries)) flag |= FLAG_QUERIES;
            // The three timeouts share one flag, so changing only the write timeout still sets
            // FLAG_TIMEOUT (8).
            if (mConnectTimeout != old.mConnectTimeout || mReadTimeout != old.mReadTimeout
                    || mWriteTimeout != old.mWriteTimeout) flag |= FLAG_TIMEOUT;
            if (mRequestGzip != old.mRequestGzip) flag |= FLAG_GZIP;
        }
        // Without record the mask is only returned, and what changed() reports stays as it was.
        if (record) {
            mChangedFlag = flag;
        }
        return flag;
    }

    /** Whether any of the given flags was recorded as changed. */
    public boolean changed(int flags) {
        // Example: with 2 | 8 = 10 recorded, changed(FLAG_HEADERS) is true, changed(FLAG_GZIP) is
        // false and changed(FLAG_GZIP | FLAG_TIMEOUT) is true.
        return (mChangedFlag & flags) != 0;
    }

    /**
     * The recorded change mask is not copied, so a config built from this builder starts with 0
     * until computeChangedFlag records one.
     */
    public Builder toBuilder() {
        Builder b = new Builder();
        b.mBaseUrl = mBaseUrl;
        b.mHeaders.putAll(mHeaders);
        b.mQueries.putAll(mQueries);
        b.mConnectTimeout = mConnectTimeout;
        b.mReadTimeout = mReadTimeout;
        b.mWriteTimeout = mWriteTimeout;
        b.mRequestGzip = mRequestGzip;
        return b;
    }

    @Override
    public String toString() {
        return "RpcConfig{baseUrl=" + mBaseUrl + ", headers=" + mHeaders + ", queries=" + mQueries + "}";
    }

    public static class Builder {
        String mBaseUrl;
        final Map<String, String> mHeaders = new HashMap<>();
        final Map<String, String> mQueries = new HashMap<>();
        /**
         * All three timeouts default to 15000 until setTimeout replaces them together.
         */
        long mConnectTimeout = 15000L;
        long mReadTimeout = 15000L;
        long mWriteTimeout = 15000L;
        boolean mRequestGzip;

        public Builder setBaseUrl(String baseUrl) {
            mBaseUrl = baseUrl;
            return this;
        }

        public Builder addHeader(String key, String value) {
            // A null key or value is dropped without notice, and a repeated key overwrites the
            // earlier value; addQuery behaves the same way.
            if (key != null && value != null) mHeaders.put(key, value);
            return this;
        }

        public Builder addQuery(String key, String value) {
            if (key != null && value != null) mQueries.put(key, value);
            return this;
        }

        public Builder setTimeout(long connect, long read, long write) {
            mConnectTimeout = connect;
            mReadTimeout = read;
            mWriteTimeout = write;
            return this;
        }

        public Builder setRequestGzip(boolean gzip) {
            mRequestGzip = gzip;
            return this;
        }

        public RpcConfig build() {
            return new RpcConfig(this);
        }
    }
}
