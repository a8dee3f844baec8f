/*
 * Receives the records found by a query, or a failure code with its message.
 */
package com.bytedance.sdk.cache.callback;

import com.bytedance.sdk.account.cache.model.SaveRecord;

import java.util.List;

public interface ListCallback {
  public void onSuccess(List<SaveRecord> list);

  public void onFailure(int code, String msg);
}
