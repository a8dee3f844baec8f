/*
 * A process-wide singleton that carries one verification at a time between callers,
 * TwiceVerifyWebActivity and SecondVerifyBridge. It holds the controller, the pending query and
 * the ResultListener that the activity and bridge later read.
 */
package com.bytedance.bdturing.twiceverify;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.bdturing.verify.query.BlockFaceQuery;
import com.bytedance.bdturing.verify.query.BlockInfoQuery;
import com.bytedance.bdturing.verify.query.Query2;

import java.util.HashMap;

public class VerifyManager {
  private VerifyController controller;
  private ViewStyle viewStyle;
  private ResultListener resultListener;
  private Query2 query;
  /**
   * volatile lets the double-checked locking in getInstance publish a fully built instance.
   */
  private static volatile VerifyManager instance;
  private VerifyController.VerifyCallback callback = new VerifyController.VerifyCallback() {
  };

  public static VerifyManager getInstance() {
    if (instance == null) {
      synchronized (VerifyManager.class) {
        if (instance == null) {
          instance = new VerifyManager();
        }
      }
    }
    return instance;
  }

  public void setController(VerifyController controller) {
    this.controller = controller;
  }

  public void verify(Query2 queryType, HashMap<String, String> params,
                     ResultListener resultListener) {
    // Stored first for every query type; a second verify replaces the listener of one still
    // running.
    this.resultListener = resultListener;
    if (queryType instanceof BlockInfoQuery) {
      // Block queries go straight to the controller, which must already be set; hasController
      // tells callers whether it is.
      getController().verifyBlockInfo(params, callback);
    } else if (queryType instanceof BlockFaceQuery) {
      getController().verifyBlockFace(params, callback);
    } else {
      // The query must be stored before startActivity because the activity's onCreate reads it.
      query = queryType;
      Intent intent = new Intent();
      Activity ctx = queryType.getActivity();
      intent.setClass(ctx, TwiceVerifyWebActivity.class);
      ctx.startActivity(intent);
    }
  }

  public boolean hasController() {
    return null != controller;
  }

  public VerifyController getController() {
    return controller;
  }

  public ViewStyle getViewStyle() {
    return viewStyle;
  }

  public ResultListener getResultListener() {
    return resultListener;
  }

  public Query2 getQuery() {
    return query;
  }

  public void clear() {
    // Controller and view style survive clear; only per-verification state is reset.
    resultListener = null;
    query = null;
  }

  public interface ResultListener {
    void onSuccess();

    void onFailure(int code, String info);
  }
}
