/*
 * Runs blocking GET and POST requests and returns the response body as bytes, turning a non-200
 * status or any exception into an empty array. Both paths convert the header map to Header
 * objects, get an INetworkApi service for the address, execute on the caller's thread and drain
 * the body stream. init separately installs a global interceptor for the SDK version header.
 */
package com.bytedance.bdturing.ttnet;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.ttnet.utils.RetrofitInterceptors;
import com.bytedance.ultraman.ky.retrofit.RetrofitServiceFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NetworkHelper {

  public static byte[] get(String host, String path, Map<String, String> queryParam,
      Map<String, String> headers) {

    List<Header> headerList = toHeaderList(headers);

    // The host argument serves as the full request URL; TtnetHttpClient passes its whole url here.
    Call<TypedInput> call = createApi(host).doGet(true, host, queryParam, headerList);
    try {
      SsResponse<TypedInput> response = call.execute();
      // Any status other than 200, even 204, ends in the empty array.
      if (response.code() == 200) {
        return readAll(response.body().in());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return new byte[0];
  }

  public static byte[] post(String host, String path, Map<String, String> queryParam,
      final byte[] body, Map<String, String> headers) {
    List<Header> headerList = toHeaderList(headers);
    // The body reports its exact byte length and writes the whole array in one call; it names no
    // MIME type, so SecondVerifyBridge supplies Content-Type in the headers instead.
    Call<TypedInput> call = createApi(host).doPost(host, queryParam, new TypedOutput() {
      @Override
      public long length() {
        return body.length;
      }

      @Override
      public String fileName() {
        return null;
      }

      @Override
      public String mimeType() {
        return null;
      }

      @Override
      public void writeTo(OutputStream os) throws IOException {
        os.write(body);
      }
    }, headerList);

    try {
      SsResponse<TypedInput> response = call.execute();
      if (response.code() == 200) {
        return readAll(response.body().in());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return new byte[0];
  }

  private static byte[] readAll(InputStream inputStream) throws IOException {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    byte[] buffer = new byte[1024];
    int len;
    // read returns -1 at end of stream; each chunk is copied by its real length, so a short final
    // read adds no stale bytes.
    while ((len = inputStream.read(buffer)) != -1) {
      os.write(buffer, 0, len);
    }
    return os.toByteArray();
  }

  private static List<Header> toHeaderList(Map<String, String> headers) {
    List<Header> result = new LinkedList<>();
    // A null map yields an empty list, so the request carries no caller headers.
    if (headers != null) {
      for (String key : headers.keySet()) {
        result.add(new Header(key, headers.get(key)));
      }
    }

    return result;
  }

  // Registers an interceptor that adds the SDK version header to every request.
  public static void init() {
    final Map<String, String> headers = new HashMap<>();
    String verbose = "2.1.0.cn-rc.11";
    // Everything from the first '-' on is dropped: "2.1.0.cn-rc.11" becomes "2.1.0.cn"; a string
    // without '-' is sent whole.
    int dotIndex = verbose.indexOf('-');
    headers.put("x-vc-bdturing-sdk-version",
        dotIndex != -1 ? verbose.substring(0, dotIndex) : verbose);

    // Every call to init registers another interceptor, each adding its own copy of the header.
    RetrofitInterceptors.addInterceptor(new com.bytedance.retrofit2.c.a_2() {
      @Override
      public SsResponse<?> intercept(com.bytedance.retrofit2.c.a_2.a_3 chain) throws Exception {
        final Request request = chain.a();
        LinkedList<Header> list = new LinkedList<>();
        // The request's existing headers come first and the version header is appended after them;
        // the request rebuilt from this list is what gets passed to chain.a.
        list.addAll(request.getHeaders());
        for (String key : headers.keySet()) {
          list.add(new Header(key, headers.get(key)));
        }
        final Request newRequest = request.newBuilder()
            .a(list)
            .a();

        return chain.a(newRequest);
      }
    });
  }

  private static INetworkApi createApi(String host) {
    return RetrofitServiceFactory.createSsService(host, INetworkApi.class);
  }
}
