/*
 * Host-supplied hooks that show and hide loading UI and run block-info and block-face
 * verifications; VerifyCallback declares no methods.
 */
package com.bytedance.bdturing.twiceverify;

import android.app.Activity;

import java.util.HashMap;

public interface VerifyController {
  interface VerifyCallback {
  }

  String getName();

  void showLoading(Activity ctx, String title);
  void hideLoading();
  void verifyBlockInfo(HashMap<String, String> params, VerifyCallback callback);
  void verifyBlockFace(HashMap<String, String> params, VerifyCallback callback);
}
