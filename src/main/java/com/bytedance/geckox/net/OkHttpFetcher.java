/*
 * Implements Fetcher with OkHttp, using two clients: client for POST calls with 10-second connect,
 * read and write timeouts, and longClient for downloads with read and write timeouts raised to 30
 * seconds. post sends a JSON body and wraps the status, message and headers in a FetchResponse.
 * downloadFile streams a GET response into the caller's stream in 2048-byte chunks and turns every
 * failure into a RuntimeException that names the status code and URL.
 */
package com.bytedance.geckox.net;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpFetcher implements Fetcher {

    protected OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
    protected OkHttpClient longClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build();

    @Override
    public FetchResponse post(String url, String body) throws Exception {
        // The body is sent with a JSON UTF-8 content type; callers pass text that is already JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        Request request = new Request.Builder().url(url).post(requestBody).build();
        Response response = client.newCall(request).execute();
        // Only a 200 response has its body read into a string; any other status, 404 or 302
        // included, gives a null body but keeps the code and message.
        return new FetchResponse(parseHeaders(response.headers()), response.code() == 200 ? response.body().string() : null, response
            .code(), response.message());
    }

    @Override
    public void downloadFile(String url, long savePosition, com.bytedance.geckox.buffer.stream.BufferOutputStream out) throws Exception {
        // Stays 0 if the call fails before a response arrives, so a message showing code 0 means
        // no HTTP status was received.
        int code = 0;
        InputStream inputStream = null;
        try {
            Request request = new Request.Builder().get().url(url).build();
            Response response = longClient.newCall(request).execute();
            code = response.code();
            if (code != 200) {
                // Any status other than 200, 206 included, is a failure.
                throw new RuntimeException("downloadFile failed, code: " + code + ", url:" + url);
            }
            inputStream = new BufferedInputStream(response.body().byteStream());
            byte[] buf = new byte[2048];
            int count;
            while (true) {
                count = inputStream.read(buf, 0, buf.length);
                // read returns -1 only at the end of the stream; each chunk is written as soon as
                // it arrives, so out receives the body in order.
                if (count != -1) {
                    out.write(buf, 0, count);
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            // This catch also wraps the non-200 exception thrown above, so the caller always gets
            // one RuntimeException with the original as its cause.
            throw new RuntimeException("downloadFile failed, code: " + code + ", url:" + url + ", caused by:"
                + e.getMessage(), e);
        } finally {
            // inputStream is still null if the request failed before the body was opened.
            com.bytedance.geckox.utils.CloseUtils.closeQuietly(inputStream);
        }
    }

    private Map<String, String> parseHeaders(Headers headers) {
        if (headers == null) {
            return null;
        }
        Map<String, String> kvs = new HashMap<>();
        for (String name : headers.names()) {
            // Headers.get returns one value per name, so a header that appears several times keeps
            // a single value in the map.
            kvs.put(name, headers.get(name));
        }
        return kvs;
    }
}
