// Stand-in for the APM SDK's HTTP service type (maker's monitor SDK, not served): posts a body
// and answers the response body.
package com.bytedance.services.apm.api;

import java.io.IOException;
import java.util.Map;

public interface IHttpService {
    byte[] doPost(String url, byte[] body, Map<String, String> headers) throws IOException;
}
