/*
 * Adapts the SDK's HttpClient to NetworkHelper, passing the full URL as host with no path or query
 * map; each instance registers the version-header interceptor once, only when the config enables
 * it.
 */
package com.bytedance.bdturing.ttnet;

import com.bytedance.bdturing.BdTuring;
import com.bytedance.bdturing.http.HttpClient;

import java.util.Map;

public class TtnetHttpClient implements HttpClient {

  public TtnetHttpClient() {
    if (BdTuring.getInstance().getConfig().isInterceptorEnabled()) {
      NetworkHelper.init();
    }
  }

  @Override
  public byte[] get(String url, Map<String, String> headers) {
    return NetworkHelper.get(url, null, null, headers);
  }

  @Override
  public byte[] post(String url, Map<String, String> headers, byte[] postData) {
    return NetworkHelper.post(url, null, null, postData, headers);
  }
}
