/*
 * Describes one outgoing request, built through the nested Builder. The builder keeps the base URL
 * and the path apart. build applies the serializer data's queries to the path through RpcUtils and
 * then composes one URL string. toBuilder splits that URL back into base URL and path so that
 * fields can be changed and the request rebuilt. The method, the params flag and the timeouts are
 * copied unchanged in both directions.
 */
package com.bytedance.rpc.transport;

import com.bytedance.rpc.RpcDataBuilder;
import com.bytedance.rpc.RpcDataBuilder.SerializerData;
import com.bytedance.rpc.internal.RpcUtils;

public class TransportRequest {

    private int mRequestId;
    private String mUrl;
    private boolean mPostMethod;
    private SerializerData mData;
    private boolean mParamsNeed;
    private long mConnectTimeout;
    private long mReadTimeout;
    private long mWriteTimeout;

    /**
     * Package-private: requests come from Builder.build, which supplies the already composed URL.
     */
    TransportRequest(Builder builder, String url) {
        mUrl = url;
        mRequestId = builder.mRequestId;
        mPostMethod = builder.mPostMethod;
        mParamsNeed = builder.mParamsNeed;
        mConnectTimeout = builder.mConnectTimeout;
        mReadTimeout = builder.mReadTimeout;
        mWriteTimeout = builder.mWriteTimeout;
        mData = builder.mData;
    }

    public int getRequestId() {
        return mRequestId;
    }

    public String getUrl() {
        return mUrl;
    }

    public SerializerData getRequestData() {
        return mData;
    }

    public boolean isPostMethod() {
        return mPostMethod;
    }

    public boolean isPostForm() {
        // The form and multipart checks require POST, so a GET that carries form data reports
        // false. mData is never null here: the Builder constructors always supply data, and
        // setSerializerData ignores null.
        return mPostMethod && mData.isFormData();
    }

    public boolean isMutiData() {
        return mPostMethod && mData.isMutiData();
    }

    public SerializerData getData() {
        return mData;
    }

    public boolean isParamsNeed() {
        return mParamsNeed;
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

    public static Builder newBuilder(int requestId) {
        return new Builder(requestId);
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Drops only the URL; every other field keeps its value.
     */
    public void clear() {
        mUrl = null;
    }

    public static class Builder {

        private int mRequestId;
        private String mPath;
        private String mBaseUrl;
        private boolean mPostMethod;
        private boolean mParamsNeed;
        private long mConnectTimeout;
        private long mReadTimeout;
        private long mWriteTimeout;
        private SerializerData mData;

        private Builder(int requestId) {
            mRequestId = requestId;
            // Starts from an empty RpcDataBuilder result so build can read queries even when no
            // data is ever set.
            mData = new RpcDataBuilder().build();
        }

        private Builder(TransportRequest request) {
            // Splits the composed URL into base URL (index 0) and path (index 1) so build can
            // compose it again after changes.
            String[] strs = RpcUtils.getBaseUrlAndPath(request.mUrl);
            mRequestId = request.mRequestId;
            mPath = strs[1]; // 路径
            mBaseUrl = strs[0]; // baseUrl
            mPostMethod = request.mPostMethod;
            mParamsNeed = request.mParamsNeed;
            mConnectTimeout = request.mConnectTimeout;
            mReadTimeout = request.mReadTimeout;
            mWriteTimeout = request.mWriteTimeout;
            mData = request.mData;
        }

        public Builder setSerializerData(SerializerData data) {
            // Null is ignored and the current data is kept, so build never sees a null mData.
            if (data != null) {
                this.mData = data;
            }
            return this;
        }

        public Builder setMethod(boolean post) {
            this.mPostMethod = post;
            return self();
        }

        public Builder setParamsNeed(boolean paramsNeed) {
            mParamsNeed = paramsNeed;
            return self();
        }

        public Builder setBaseUrl(String baseUrl) {
            this.mBaseUrl = baseUrl;
            return self();
        }

        public Builder setPath(String path) {
            this.mPath = path;
            return self();
        }

        /**
         * Overwrites both base URL and path from one full URL, as an alternative to calling
         * setBaseUrl and setPath.
         */
        public Builder setUrl(String url) {
            String[] strs = RpcUtils.getBaseUrlAndPath(url);
            mBaseUrl = strs[0]; // baseUrl
            mPath = strs[1]; // 路径
            return self();
        }

        public Builder setConnectTimeout(long timeout) {
            mConnectTimeout = timeout;
            return self();
        }

        public Builder setReadTimeout(long timeout) {
            mReadTimeout = timeout;
            return self();
        }

        public Builder setWriteTimeout(long timeout) {
            mWriteTimeout = timeout;
            return self();
        }

        public TransportRequest build() {
            // Queries from the serializer data are applied to the path before it is joined to the
            // base URL, so the URL stored in the request is already final and getUrl needs no
            // further work.
            String finalPath = RpcUtils.replacePathParamsWithQuery(mPath, mData.getQueries(), true);
            String url = RpcUtils.composeUrl(mBaseUrl, finalPath);
            return new TransportRequest(this, url);
        }

        /**
         * Returns this for chaining; setSerializerData returns this directly instead.
         */
        private Builder self() {
            return this;
        }
    }
}
