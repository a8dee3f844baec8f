// Stand-in for the last interceptor of the maker's Retrofit fork (not served by any registry):
// it sends the request on (here: on to OkHttp) and turns a raw client response (client.c_2)
// into the fork's response in its private parseResponse, noting the parse time in the metrics.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.c.a_2;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.c_2;
import com.bytedance.retrofit2.mime.TypedInput;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class CallServerInterceptor implements a_2 {

    @Override
    public SsResponse<?> intercept(a_3 chain) throws Exception {
        return chain.a(chain.a());
    }

    /** The raw response as a fork response whose body is the raw body; throws on an unreadable body. */
    private SsResponse<TypedInput> parseResponse(c_2 raw, s metrics) throws IOException {
        if (metrics != null) metrics.parseStart = System.currentTimeMillis();
        TypedInput body = raw.e();
        byte[] bytes = new byte[0];
        MediaType type = null;
        if (body != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = body.in()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            }
            bytes = out.toByteArray();
            type = body.mimeType() == null ? null : MediaType.parse(body.mimeType());
        }
        String url = raw.getUrl() == null || raw.getUrl().isEmpty() ? "http://127.0.0.1/" : raw.getUrl();
        Response.Builder response = new Response.Builder()
                .request(new okhttp3.Request.Builder().url(url).build())
                .protocol(Protocol.HTTP_1_1)
                .code(raw.getStatus())
                .message(raw.getReason() == null ? "" : raw.getReason())
                .body(ResponseBody.create(bytes, type));
        for (Header header : raw.getHeaders()) {
            response.addHeader(header.getName(), header.getValue());
        }
        if (metrics != null) metrics.parseEnd = System.currentTimeMillis();
        return new SsResponse<>(response.build(), body);
    }
}
