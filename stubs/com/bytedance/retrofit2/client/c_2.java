// Stand-in for the raw response of the maker's Retrofit fork's HTTP clients (not served by any
// registry), under the name its callers use: url, status, reason, headers and body (e()), plus
// the network stack's extra info of the request (a(info)).
package com.bytedance.retrofit2.client;

import com.bytedance.frameworks.baselib.network.http.a_2;
import com.bytedance.retrofit2.mime.TypedInput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class c_2 {
    private final String url;
    private final int status;
    private final String reason;
    private final List<Header> headers;
    private final TypedInput body;
    private a_2 extraInfo;

    public c_2(String url, int status, String reason, List<Header> headers, TypedInput body) {
        if (status < 200) {
            throw new IllegalArgumentException("Invalid status code: " + status);
        }
        this.url = url;
        this.status = status;
        this.reason = reason;
        this.headers = Collections.unmodifiableList(new ArrayList<>(headers));
        this.body = body;
    }

    public String getUrl() { return url; }
    public int getStatus() { return status; }
    public String getReason() { return reason; }
    public List<Header> getHeaders() { return headers; }

    /** The body. */
    public TypedInput e() { return body; }

    public void a(a_2 info) { extraInfo = info; }

    public a_2 getExtraInfo() { return extraInfo; }

    @Override
    public String toString() {
        return status + " " + reason + " " + url + (body == null ? "" : " (" + body.mimeType() + ", " + body.length() + " bytes)");
    }
}
