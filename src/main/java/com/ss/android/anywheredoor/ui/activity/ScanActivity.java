/*
 * Hosts a camera QR scanner and turns each decoded result into one of three outcomes: a toast for
 * an empty result, a hand-off to AnyDoorServiceImpl when it intercepts the result, or opening the
 * result in WebViewActivityForAnyDoor. The ZBarView is set up in onCreate, driven from onStart and
 * onStop, and released in onDestroy. onStop goes through a static wrapper so the scanner call runs
 * before the framework stop, followed by the pre-draw step.
 */
package com.ss.android.anywheredoor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.qrcode.a.f;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.anywheredoor.R;
import com.ss.android.anywheredoor.core.AnyDoorServiceImpl;
import com.ss.android.anywheredoor.ui.activity.webview.WebViewActivityForAnyDoor;
import com.ss.android.anywheredoor.utils.AnyDoorUtils;

public class ScanActivity extends AppCompatActivity implements f.a_2 {
    /**
     * Assigned in onCreate, so every later lifecycle method depends on onCreate having run first.
     */
    private ZBarView mScanView;

    // Runs the regular onStop, then dispatches a pre-draw pass while the transition crash optimizer is active.
    public static void com_ss_android_anywheredoor_ui_activity_ScanActivity_com_bytedance_sysoptimizer_EnterTransitionLancet_onStop(ScanActivity activity) {
        activity.ScanActivity__onStop$___twin___();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                } catch (Throwable e) {
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan);

        mScanView = findViewById(R.id.zbarview);
        mScanView.k();
        // Registers this activity for the scan callbacks below, such as onScanQRCodeSuccess and
        // onScanQRCodeOpenCameraError.
        mScanView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mScanView.d();
        mScanView.i();
    }

    public void ScanActivity__onStop$___twin___() {
        // Runs before super.onStop, while the activity is still fully started.
        mScanView.e();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, so the view is handled while the activity still exists.
        mScanView.j();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds as feedback for every scan callback, including empty
        // results.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.d("AnyDoorScanResult", getApplicationContext().getString(R.string.anydoor_scan_code_result) + ":" + result);
        // Both a null and an empty result land here, and the activity stays open so the user can
        // scan again.
        if (TextUtils.isEmpty(result)) {
            AnyDoorUtils.showToast(getApplicationContext().getString(R.string.anydoor_scan_code_result_null));
        } else {
            // A true return means the service consumed the result, so nothing is loaded and the
            // scanner simply closes.
            if (!AnyDoorServiceImpl.INSTANCE.interceptScanResult(this, result)) {
                loadUrl(result);
            } else {
                finish();
            }
        }
        vibrate();
    }

    /**
     * Opens the scanned text as a URL in the AnyDoor web view and finishes the scanner, so
     * pressing back does not return to the camera.
     */
    private void loadUrl(String result) {
        Intent intent = new Intent(this, WebViewActivityForAnyDoor.class);
        intent.putExtra("url", result);
        // What a code holds is no AnyDoor page: it opens without the bridge.
        intent.putExtra("untrusted", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera failure shows a dialog instead of finishing, so the activity remains on screen
        // behind it.
        AnyDoorUtils.showAnyCodeDialog(this);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    protected void onStop() {
        // Does not call super.onStop directly; the wrapper reaches it through
        // ScanActivity__onStop$___twin___.
        com_ss_android_anywheredoor_ui_activity_ScanActivity_com_bytedance_sysoptimizer_EnterTransitionLancet_onStop(this);
    }
}
