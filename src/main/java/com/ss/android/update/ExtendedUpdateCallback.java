/*
 * Adds a percent-progress notification to the update progress callbacks.
 */
package com.ss.android.update;

public interface ExtendedUpdateCallback extends UpdateProgressCallback {
  void onPercentChanged(int percent);
}
