package com.bytedance.rpc.serialize;

/** How a request body is written and a response body read. */
public enum SerializeType {
    /** gson JSON body, "application/json". */
    JSON("application/json; charset=utf-8"),
    /** protobuf body written by the Wire adapters, "application/x-protobuf". */
    PB("application/x-protobuf"),
    /** url-encoded form body. */
    FORM("application/x-www-form-urlencoded; charset=utf-8");

    private final String mContentType;

    SerializeType(String contentType) {
        mContentType = contentType;
    }

    public String getContentType() {
        return mContentType;
    }
}
