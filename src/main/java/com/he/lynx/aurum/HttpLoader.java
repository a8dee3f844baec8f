/*
 * Opens an input-only HTTP connection to url when run, and streams the outcome to native code
 * through static callbacks keyed by requestHandle. A status above 299 or any exception ends in
 * onFailure. Otherwise onResponse comes first with the status and content length, then onData once
 * per chunk read, then onEnd. Connections come from openConnection, which can hand back a hooked
 * connection in place of the default one.
 */
package com.he.lynx.aurum;

import com.ss.android.anywheredoor.core.lancet.AnyDoorNativeLancet;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpLoader implements Runnable {
  private static final ExecutorService threadPool = Executors.newCachedThreadPool();

  /**
   * Init: request handle
   */
  private long requestHandle;

  /**
   * Init: url
   */
  private String url;

  private static native void onResponse(long requestHandle, int statusCode,
    int contentLength);

  private static native void onFailure(long requestHandle);

  private static native void onData(long requestHandle, byte[] buf, int bytesRead);

  private static native void onEnd(long requestHandle);

  @Override
  public void run() {
    try {
      URL url = new URL(this.url);
      HttpURLConnection connection = (HttpURLConnection) openConnection(url);
      // Both timeouts are in milliseconds; a slow connect fails fast, while a slow body read may
      // wait up to two minutes.
      connection.setConnectTimeout(1440);
      connection.setReadTimeout(120000);
      connection.setDoOutput(false);
      connection.setDoInput(true);
      connection.connect();
      connection.setInstanceFollowRedirects(true);
      int StatusCode = connection.getResponseCode();

      // Status codes above 299 count as failure
      if (StatusCode > 299) {
        connection.disconnect();
        onFailure(requestHandle);
        return;
      }

      // getContentLength returns -1 when the server sends no length, and native code receives that
      // value as is.
      onResponse(requestHandle, StatusCode, connection.getContentLength());

      InputStream is = connection.getInputStream();
      // The same array is reused for every chunk, so on each onData call only the first readBytes
      // entries hold new data.
      byte[] buf = new byte[8192];
      while (true) {
        int readBytes = is.read(buf);

        if (readBytes == -1) {
          break;
        }

        onData(requestHandle, buf, readBytes);
      }
      onEnd(requestHandle);
    } catch (Exception e) {
      onFailure(requestHandle);
    }
  }

  /**
   * If AnyDoorNativeLancet.parseURL returns a connection, that one is used; null falls back to
   * url.openConnection(). Any throwable is rethrown unchanged through sneakyThrow.
   */
  public static URLConnection openConnection(URL url) {
    try {
      AnyDoorNativeLancet.hookSuccess = true;    // AnyDoor提供优化查看是否Lancet成功标记位
      URLConnection connection = AnyDoorNativeLancet.parseURL(url);  //尝试获取Lancet代理的conneciton
      if (null == connection) {
        return url.openConnection();
      } else {
        return connection;
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
