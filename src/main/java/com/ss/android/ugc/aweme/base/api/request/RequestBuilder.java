/*
 * A chainable builder on top of BaseRequest that holds a request's URL, method string and one
 * arbitrary extra object. Each setter stores its value and returns this so calls can be chained,
 * and the request type is passed straight to BaseRequest's constructor.
 */
package com.ss.android.ugc.aweme.base.api.request;

import com.ss.android.ugc.aweme.base.api.request.BaseRequest;

public class RequestBuilder extends BaseRequest {
    protected String url;
    protected String method;

    private Object extra;

    public RequestBuilder setExtra(Object type) {
        this.extra = type;
        return this;
    }

    public RequestBuilder(int request_type) {
        super(request_type);
    }


    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder setMethod(String method) {
        this.method = method;
        return this;
    }
}
