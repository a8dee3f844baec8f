/*
 * Holds one process-wide instance that lets the current verification dialog be refreshed once on
 * request. requestRefresh only sets a flag. A later tryRefresh consumes that flag only if the
 * dialog is still reachable and belongs to the given session. It then records the refresh time,
 * sends the dialog a refresh bridge command and shows it again with styling that depends on the
 * dialog type.
 */
package com.bytedance.bdturing;

import android.app.Dialog;

import com.bytedance.bdturing.bridge.BridgeCommand;
import com.bytedance.ultraman.m_settings.dialog.DialogStyler;
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class VerifyManager {
  /**
   * Weak, so get() can return null once the dialog is collected. tryRefresh checks for that.
   */
  private WeakReference<VerifyDialog> viewRef;
  private long startTime;
  private long refreshTime;
  private boolean pendingRefresh = false;

  private VerifyManager() {}

  private static class InstanceHolder {
    /**
     * Built when InstanceHolder is first used, which is on the first getInstance call. Class
     * loading makes that creation happen once.
     */
    private static VerifyManager INSTANCE = new VerifyManager();
  }

  public static VerifyManager getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public long getStartTime() {
    return startTime;
  }

  public long getRefreshTime() {
    return refreshTime;
  }

  public void requestRefresh() {
    pendingRefresh = true;
  }

  public boolean tryRefresh(int sessionID) {
    if (viewRef == null) {
      return false;
    }
    final VerifyDialog verifyDialog = viewRef.get();
    // All three conditions must hold. When a check fails, pendingRefresh stays set for a later
    // call.
    if (pendingRefresh && verifyDialog != null && sessionID == verifyDialog.getConfig().getSessionId()) {
        pendingRefresh = false;
        refreshTime = System.currentTimeMillis();
        verifyDialog.dispatchMessage(
                BridgeCommand.create(
                        1,
                        "bytedcert.refreshVerifyView",
                        "call",
                        new JSONObject(),
                        "bytedcert.refreshVerifyView"));
        showDialog(verifyDialog);
        return true;
    }
    return false;
  }

  public static void showDialog(VerifyDialog verifyDialog) {
    // The cast throws if the VerifyDialog is not a Dialog subclass.
    Dialog dialog = (Dialog) verifyDialog;
    verifyDialog.show();
    // Bottom-sheet dialogs get the BOTTOM_SHEET mask position, and all other dialogs get null.
    if (dialog instanceof BottomSheetDialog) {
      DialogStyler.applyStyle(dialog, EyeProtectionManager.MaskPosition.BOTTOM_SHEET);
    } else {
      DialogStyler.applyStyle(dialog, null);
    }
  }
}
