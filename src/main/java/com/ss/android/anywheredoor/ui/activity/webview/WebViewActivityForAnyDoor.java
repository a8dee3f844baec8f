/*
 * Extends the base web view activity so it loads the "url" extra from its launching intent and,
 * unless the intent is marked "untrusted", exposes an ArenaJSBridge to page scripts. The bridge is
 * always created and is released in onDestroy. onStop uses the same wrapper pattern as
 * ScanActivity.
 */
package com.ss.android.anywheredoor.ui.activity.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.anywheredoor.core.jsbridge.ArenaJSBridge;

public class WebViewActivityForAnyDoor extends WebViewActivity {
    private ArenaJSBridge mArenaJSBridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built even when it is never attached, so onDestroy can always call release on it.
        mArenaJSBridge = new ArenaJSBridge(this, mWebView);
        // The bridge is attached only if the intent is missing or has no true "untrusted" extra.
        // ScanActivity sets that extra to true, so pages opened from a scan never get the bridge.
        if (getIntent() == null || !getIntent().getBooleanExtra("untrusted", false)) {
            mWebView.addJavascriptInterface(mArenaJSBridge, "ArenaJSBridge");
        }

        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("url");
            // The interface is added before this load, so the first page already sees
            // "ArenaJSBridge" in the trusted case.
            mWebView.loadUrl(url);
        }
    }

    // Runs the regular onStop, then dispatches a pre-draw pass while the transition crash optimizer is active.
    public static void com_ss_android_anywheredoor_ui_activity_webview_WebViewActivityForAnyDoor_com_bytedance_sysoptimizer_EnterTransitionLancet_onStop(WebViewActivityForAnyDoor door) {
        door.WebViewActivityForAnyDoor__onStop$___twin___();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            Activity activity = (Activity) door;
            // API level 21 matches the LOLLIPOP check used in ScanActivity.
            if (Build.VERSION.SDK_INT >= 21) {
                try {
                    activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                } catch (Throwable e) {
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Release runs before super.onDestroy, while mWebView still exists.
        mArenaJSBridge.release();
        super.onDestroy();
    }

    public void WebViewActivityForAnyDoor__onStop$___twin___() {
        super.onStop();
    }

    @Override
    protected void onStop() {
        com_ss_android_anywheredoor_ui_activity_webview_WebViewActivityForAnyDoor_com_bytedance_sysoptimizer_EnterTransitionLancet_onStop(this);
    }
}
