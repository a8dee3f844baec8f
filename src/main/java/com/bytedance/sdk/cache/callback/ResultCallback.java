/*
 * Receives the outcome of a secUid update: success, or a failure code with its message.
 */
package com.bytedance.sdk.cache.callback;

public interface ResultCallback {
  public void onSuccess();

  public void onFailure(int code, String msg);
}
