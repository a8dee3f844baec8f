/*
 * Exposes whether the update dialog is visible and accepts download progress values.
 */
package com.ss.android.update;

/**
 * 更新弹窗。
 */
public interface UpdateDialogView {
  boolean isDialogShowing();

  void setProgress(int progress);
}
