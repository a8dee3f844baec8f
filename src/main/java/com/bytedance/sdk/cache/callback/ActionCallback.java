/*
 * Receives the outcome of a save: success, or a failure code with its message.
 */
package com.bytedance.sdk.cache.callback;

public interface ActionCallback {
  public void onSuccess();

  public void onFailure(int code, String msg);
}
