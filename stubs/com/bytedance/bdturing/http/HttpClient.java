// Stand-in for the captcha SDK's HTTP client contract (bdturing core, not served): the SDK's pages
// fetch through it; the answer is the response body (empty when the request failed).
package com.bytedance.bdturing.http;

import java.util.Map;

public interface HttpClient {
    byte[] get(String url, Map<String, String> headers);

    byte[] post(String url, Map<String, String> headers, byte[] postData);
}
