/*
 * Response value built through a nested Builder, carrying the HTTP status code, message, headers
 * and a TransportInput body. Content type and length are read from the body on demand, with an
 * empty string and zero as defaults when there is no body. isSuccessful accepts only 2xx codes.
 * toBuilder copies every field so a response can be changed and rebuilt.
 */
package com.bytedance.rpc.transport;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

public class TransportResponse {

    private int mHttpCode;
    private String mHttpMsg;
    private Map<String, String> mHeaders;
    private TransportInput mBody;

    private TransportResponse(Builder builder) {
        mHttpCode = builder.mHttpCode;
        mHttpMsg = builder.mHttpMsg;
        mHeaders = builder.mHeaders;
        mBody = builder.mBody;
    }

    public String getContentType() {
        return mBody == null ? "" : mBody.contentType();
    }

    public long getContentLength() {
        try {
            // A null body and an IOException from the body both yield 0, so an unknown length
            // cannot be told apart from an empty body.
            return mBody == null ? 0 : mBody.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public int getHttpCode() {
        return mHttpCode;
    }

    public String getHttpMsg() {
        return mHttpMsg;
    }

    public TransportInput getBody() {
        return mBody;
    }

    public boolean isSuccessful() {
        // Accepts 200 up to but not including 300: 204 passes, while 199 and 304 do not.
        return mHttpCode >= HttpURLConnection.HTTP_OK
                && mHttpCode < HttpURLConnection.HTTP_MULT_CHOICE;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public static Builder newBuilder(int code) {
        return new Builder(code);
    }

    public static class Builder {

        private int mHttpCode;
        private String mHttpMsg;
        private Map<String, String> mHeaders;
        private TransportInput mBody;

        /**
         * Only the status code is set at the start; message, headers and body stay null until
         * their setters are called.
         */
        private Builder(int code) {
            mHttpCode = code;
        }

        private Builder(TransportResponse response) {
            mHttpCode = response.mHttpCode;
            mHttpMsg = response.mHttpMsg;
            // The headers map and the body are shared by reference with the source response, not
            // copied.
            mHeaders = response.mHeaders;
            mBody = response.mBody;
        }

        public Builder setHttpCode(int httpCode) {
            this.mHttpCode = httpCode;
            return self();
        }

        public Builder setHttpMsg(String httpMsg) {
            this.mHttpMsg = httpMsg;
            return self();
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.mHeaders = headers;
            return self();
        }

        public Builder setBody(TransportInput body) {
            this.mBody = body;
            return self();
        }

        public TransportResponse build() {
            return new TransportResponse(this);
        }

        private Builder self() {
            return this;
        }
    }
}
