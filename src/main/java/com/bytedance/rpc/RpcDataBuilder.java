/*
 * Collects headers, queries and an encoded body, and build freezes them into a SerializerData that
 * the transport request carries. Header and query maps build up across calls, and later maps
 * overwrite equal keys. The body and its content type are set together, and a new pair replaces
 * the earlier one. SerializerData copies the maps but shares the body array with the builder.
 */
package com.bytedance.rpc;

import java.util.HashMap;
import java.util.Map;

/** Builds what a request carries: headers, queries, and the serialised body with its type. */
public class RpcDataBuilder {
    private final Map<String, String> mHeaders = new HashMap<>();
    private final Map<String, String> mQueries = new HashMap<>();
    private byte[] mBody;
    private String mContentType;
    private boolean mFormData;
    private boolean mMutiData;

    public RpcDataBuilder addHeaders(Map<String, String> headers) {
        // A null map is ignored and does not clear earlier entries; addQueries does the same.
        if (headers != null) mHeaders.putAll(headers);
        return this;
    }

    public RpcDataBuilder addQueries(Map<String, String> queries) {
        if (queries != null) mQueries.putAll(queries);
        return this;
    }

    /**
     * Setting both in one call keeps the content type with its body, and passing nulls clears
     * both.
     */
    public RpcDataBuilder setBody(byte[] body, String contentType) {
        mBody = body;
        mContentType = contentType;
        return this;
    }

    public RpcDataBuilder setFormData(boolean formData) {
        mFormData = formData;
        return this;
    }

    public RpcDataBuilder setMutiData(boolean mutiData) {
        mMutiData = mutiData;
        return this;
    }

    public SerializerData build() {
        return new SerializerData(this);
    }

    public static class SerializerData {
        private final Map<String, String> mHeaders;
        private final Map<String, String> mQueries;
        private final byte[] mBody;
        private final String mContentType;
        private final boolean mFormData;
        private final boolean mMutiData;

        SerializerData(RpcDataBuilder b) {
            // Fresh maps mean that edits made to one SerializerData reach neither the builder nor
            // other built instances. The byte array itself is shared as it is.
            mHeaders = new HashMap<>(b.mHeaders);
            mQueries = new HashMap<>(b.mQueries);
            mBody = b.mBody;
            mContentType = b.mContentType;
            mFormData = b.mFormData;
            mMutiData = b.mMutiData;
        }

        /** Mutable: interceptors and path templates may change them before the url is built. */
        public Map<String, String> getHeaders() {
            return mHeaders;
        }

        public Map<String, String> getQueries() {
            return mQueries;
        }

        public byte[] getBody() {
            return mBody;
        }

        public String getContentType() {
            return mContentType;
        }

        public boolean isFormData() {
            return mFormData;
        }

        public boolean isMutiData() {
            return mMutiData;
        }
    }
}
