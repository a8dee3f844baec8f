/*
 * Progress sink that the caller can poll for cancellation.
 */
package com.ss.android.update;

public interface ProgressListener {
  boolean isCancelled();
  void onProgress(int progress);
}
