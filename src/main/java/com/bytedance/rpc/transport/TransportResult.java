/*
 * Carries the outcome of one transport call: timing marks, the network status code and message,
 * content type and length, response headers, and either a response object or an RpcException.
 * Values are gathered in the nested Builder through chained setters, and build() copies them field
 * by field into a new instance that exposes getters only. setResult decides which of the data and
 * error slots gets filled. isTransportSuccess judges success solely by whether an error was
 * recorded.
 */
package com.bytedance.rpc.transport;

import com.bytedance.rpc.RpcException;

import java.util.Map;

/**
 * HTTP Result
 */
public class TransportResult {
    int mRequestId;
    // 请求生成时间
    long mRequestReceivedTime;
    // 通讯层装换时间
    long mRequestTransformTime;
    // 通讯层序列化时间
    long mRequestSerializeTime;
    // 请求完成时间
    long mRequestFinishedTime;
    // 网络层错误码
    int mHttpCode;
    // 网络层错误信息
    String mHttpMsg;
    // contentType
    String mContentType;
    // contentLength
    long mContentLength;
    // 返回结果对象
    Object mData;
    // RPC error
    RpcException mError;
    // 返回 headers
    Map<String, String> mHeaders;

    public int getRequestId() {
        return mRequestId;
    }

    public long getRequestReceivedTime() {
        return mRequestReceivedTime;
    }

    public long getRequestTransformTime() {
        return mRequestTransformTime;
    }

    public long getRequestSerializeTime() {
        return mRequestSerializeTime;
    }

    public long getRequestFinishedTime() {
        return mRequestFinishedTime;
    }

    public int getHttpCode() {
        return mHttpCode;
    }

    public String getHttpMsg() {
        return mHttpMsg;
    }

    public String getContentType() {
        return mContentType;
    }

    public long getContentLength() {
        return mContentLength;
    }

    public Object getData() {
        return mData;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public RpcException getError() {
        return mError;
    }

    /**
     * Success means only that no error was set, so a result that carries an HTTP code through
     * setHttpCode but has no error still counts as successful.
     */
    public boolean isTransportSuccess() {
        return mError == null;
    }

    /**
     * Stores the builder's data object and headers map as they are, not copies, so later changes
     * to those objects also show through this result.
     */
    private TransportResult(Builder builder) {
        mRequestId = builder.mRequestId;

        mRequestReceivedTime = builder.mRequestReceivedTime;
        mRequestTransformTime = builder.mRequestTransformTime;
        mRequestSerializeTime = builder.mRequestSerializeTime;
        mRequestFinishedTime = builder.mRequestFinishedTime;

        mHttpCode = builder.mHttpCode;
        mHttpMsg = builder.mHttpMsg;

        mContentType = builder.mContentType;
        mContentLength = builder.mContentLength;

        mData = builder.mData;
        mError = builder.mError;

        mHeaders = builder.mHeaders;
    }

    /**
     * Numeric fields left unset stay 0 and reference fields stay null. build() may be called more
     * than once, and each call reads the builder's current fields into a new TransportResult.
     */
    public static class Builder {
        int mRequestId;

        long mRequestReceivedTime;
        long mRequestTransformTime;
        long mRequestSerializeTime;
        long mRequestFinishedTime;

        int mHttpCode;
        String mHttpMsg;

        String mContentType;
        long mContentLength;

        Object mData;
        RpcException mError;

        Map<String, String> mHeaders;

        public Builder setRequestId(int requestId) {
            this.mRequestId = requestId;
            return self();
        }

        public Builder setRequestReceivedTime(long requestReceivedTime) {
            this.mRequestReceivedTime = requestReceivedTime;
            return self();
        }

        public Builder setRequestTransformTime(long requestTransformTime) {
            this.mRequestTransformTime = requestTransformTime;
            return self();
        }

        public Builder setRequestSerializeTime(long requestSerializeTime) {
            this.mRequestSerializeTime = requestSerializeTime;
            return self();
        }

        public Builder setRequestFinishedTime(long requestFinishedTime) {
            this.mRequestFinishedTime = requestFinishedTime;
            return self();
        }

        public Builder setHttpCode(int httpCode) {
            this.mHttpCode = httpCode;
            return self();
        }

        public Builder setHttpMsg(String httpMsg) {
            this.mHttpMsg = httpMsg;
            return self();
        }

        public Builder setContentType(String contentType) {
            this.mContentType = contentType;
            return self();
        }

        public Builder setContentLength(long contentLength) {
            this.mContentLength = contentLength;
            return self();
        }

        /**
         * Sends one outcome into either the error slot or the data slot. An RpcException is kept
         * as is. Any other Throwable is wrapped through RpcException.from(...).build(). A value
         * that is not a Throwable, including null, goes into mData.
         */
        public Builder setResult(Object data) {
            if (data instanceof Throwable) {
                if (data instanceof RpcException) {
                    mError = (RpcException) data;
                    // An HTTP-style error overrides any earlier setHttpCode or setHttpMsg call: an
                    // RpcException whose getCode() is 404 leaves mHttpCode at 404 and mHttpMsg at
                    // its message. Calling those setters after setResult overwrites these values
                    // again.
                    if (mError.isHttpError()) {
                        mHttpCode = mError.getCode();
                        mHttpMsg = mError.getMessage();
                    }
                } else {
                    mError = RpcException.from((Throwable) data).build();
                }
            } else {
                // The slots are not cleared against each other, so calling setResult once with
                // data and once with a Throwable leaves both filled, and isTransportSuccess then
                // reports false.
                mData = data;
            }

            return self();
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.mHeaders = headers;
            return self();
        }

        public TransportResult build() {
            return new TransportResult(this);
        }

        private Builder self() {
            return this;
        }
    }
}
