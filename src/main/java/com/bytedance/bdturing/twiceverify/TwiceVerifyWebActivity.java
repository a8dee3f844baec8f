/*
 * Shows the web-based second verification as a bottom panel. onCreate shows the controller's
 * loading UI and reads the Query2 that VerifyManager.verify stored before launching. It loads that
 * query's URL into a VerifyWebView with SecondVerifyBridge attached. Page results go to
 * BackgroundNotifier, the back key reports failure code 2 to VerifyManager's listener, and
 * onDestroy clears VerifyManager's pending state.
 */
package com.bytedance.bdturing.twiceverify;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bytedance.bdturing.BackgroundNotifier;
import com.bytedance.bdturing.R;
import com.bytedance.bdturing.VerifyWebListener;
import com.bytedance.bdturing.VerifyWebView;
import com.bytedance.bdturing.verify.query.LargePanelQuery;
import com.bytedance.bdturing.verify.query.MediumPanelQuery;
import com.bytedance.bdturing.verify.query.Query2;
import com.bytedance.bdturing.verify.query.SmallPanelQuery;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

import java.util.HashMap;

public class TwiceVerifyWebActivity extends AppCompatActivity {

  private Query2 verifyType;
  private VerifyWebView webView = null;
  private View loadingBgView = null;

  // Runs the real onStop and then forces a pre-draw pass on the decor view.
  static public void preDrawWindow(final TwiceVerifyWebActivity activity) {
    activity.callSuperOnStop();
    // The pre-draw pass runs only when EnterTransitionCrashOptimizer has a context and on API 21
    // and up; any throwable is swallowed.
    if (EnterTransitionCrashOptimizer.getContext() == null) {
      return;
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {
        ((Activity) activity).getWindow().getDecorView()
                .getViewTreeObserver().dispatchOnPreDraw();
      } catch (Throwable th) {
        // ignored
      }
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.twice_verify_activity_web);
    VerifyManager.getInstance().getController().showLoading(this, "");
    // Must be read before loadWebView, which builds the URL from it; it is null if
    // VerifyManager.clear ran or verify never stored a query.
    verifyType = VerifyManager.getInstance().getQuery();
    loadWebView();
    loadingBgView = findViewById(R.id.tob_bg_view);

    // Without a ViewStyle the top background keeps its untinted drawable.
    if (VerifyManager.getInstance().getViewStyle() != null) {
      Drawable drawable = DrawableCompat
          .wrap(getResources().getDrawable(R.drawable.twice_verify_top_radius_bg));
      DrawableCompat.setTint(drawable, VerifyManager.getInstance()
          .getViewStyle().getTintColor());
      loadingBgView.setBackgroundDrawable(drawable);
    }
  }

  void loadWebView() {
    // The view is looked up and given its listener only once; later calls just reconfigure and
    // reload.
    if (webView == null) {
      webView = (VerifyWebView) findViewById(R.id.webview);
      webView.setVerifyListener(webListener);
    }

    // JavaScript and both bridge calls are set up before loadUrl, so the page loads only after
    // SecondVerifyBridge has been handed to this view.
    webView.getSettings().setJavaScriptEnabled(true);
    com.bytedance.sdk.bridge.js.c_2.a.a(new SecondVerifyBridge(), webView);
    com.bytedance.sdk.bridge.js.c_2.a.a(webView);
    HashMap<String, String> header = new HashMap<>();
    webView.loadUrl(verifyType.buildQuery(), header);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // VerifyManager.clear drops the listener and query, so a later close or back press finds no
    // listener.
    webView = null;
    VerifyManager.getInstance().clear();
  }

  @Override
  public void onBackPressed() {
    // finish does not destroy the activity at once, so the listener is still set when onFailure is
    // called just after.
    finish();
    VerifyManager.ResultListener listener = VerifyManager.getInstance().getResultListener();
    if (listener != null) {
      listener.onFailure(2, "user close");
    }
  }

  /**
   * Initialised with the instance, before onCreate, so loadWebView always has a listener to set.
   */
  private VerifyWebListener webListener = new VerifyWebListener() {
    @Override
    public void onVerifySuccess() {
      BackgroundNotifier.notifyResult(0, "success");
    }

    @Override
    public void onVerifyFailure(int errCode, String errMsg) {
      BackgroundNotifier.notifyResult(errCode, errMsg);
    }
  };

  @Override
  @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    View root = getWindow().getDecorView();
    // Touches outside the panel do not finish the activity.
    setFinishOnTouchOutside(false);
    WindowManager.LayoutParams p = (WindowManager.LayoutParams) root.getLayoutParams();
    p.gravity = Gravity.BOTTOM;
    p.width = com.bytedance.common.utility.UIUtils.getScreenWidth(this);

    // A ViewStyle height above 0 is used as pixels. Otherwise the default is 304dp, or 290dp for
    // MediumPanelQuery, 304dp for LargePanelQuery and 272dp for SmallPanelQuery.
    if (VerifyManager.getInstance().getViewStyle() == null ||
        VerifyManager.getInstance().getViewStyle().getHeight() <= 0) {
      p.height = (int) com.bytedance.common.utility.UIUtils.dip2Px(this, 304);
      if (verifyType instanceof MediumPanelQuery) {
        p.height = (int) com.bytedance.common.utility.UIUtils.dip2Px(this, 290);
      } else if (verifyType instanceof LargePanelQuery) {
        p.height = (int) com.bytedance.common.utility.UIUtils.dip2Px(this, 304);
      } else if (verifyType instanceof SmallPanelQuery) {
        p.height = (int) com.bytedance.common.utility.UIUtils.dip2Px(this, 272);
      }
    } else {
      p.height = VerifyManager.getInstance().getViewStyle().getHeight();
    }

    getWindowManager().updateViewLayout(root, p);
  }

  public void callSuperOnStop() {
    super.onStop();
  }

  @Override
  protected void onStop() {
    // super.onStop is reached only through preDrawWindow; Android throws when an activity's onStop
    // never calls its super method.
    preDrawWindow(this);
  }
}
