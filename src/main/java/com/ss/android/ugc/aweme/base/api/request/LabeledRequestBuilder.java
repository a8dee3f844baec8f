/*
 * RequestBuilder with an added label string; setLabel returns this, but typed as RequestBuilder,
 * so any later call in the same chain sees only RequestBuilder's setters.
 */
package com.ss.android.ugc.aweme.base.api.request;

public class LabeledRequestBuilder extends RequestBuilder {
    protected String label;

    public LabeledRequestBuilder(int requestType) {
        super(requestType);
    }


    public RequestBuilder setLabel(String label) {
        this.label = label;
        return this;
    }
}
