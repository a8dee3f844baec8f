/*
 * Holds only the request type, fixed at construction and read through getRequestType; subclasses
 * can read the field directly.
 */
package com.ss.android.ugc.aweme.base.api.request;

/**
 * A request of a given type (what the caller asks for, e.g. a first page or the next one); the
 * builders add where and how it is sent.
 */
public class BaseRequest {
    protected final int requestType;

    public BaseRequest(int requestType) {
        this.requestType = requestType;
    }

    public int getRequestType() {
        return requestType;
    }
}
