/*
 * Routes runtime-permission answers back to per-request callbacks. requestPermissions checks each
 * permission, and if all are already granted the callback runs at once. Otherwise it takes a fresh
 * request code, stores the callback under it and asks the system. The screen must pass its result
 * to onRequestPermissionsResult, which finds, removes and runs the callback and notifies the
 * permission listeners.
 */
package com.ss.android.ugc.aweme.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ss.android.common.app.permission.PermissionsManager;

/**
 * Asks for runtime permissions and hands the answer to the asker's callback. Permissions already
 * granted are answered at once; otherwise the system asks, and the screen passes its
 * onRequestPermissionsResult here, which finds the callback by the request code.
 */
public final class PermissionUtils {
    /** Request codes of this helper; the low 8 bits stay free for the screens' own codes. */
    private static final int FIRST_REQUEST_CODE = 0x100;
    /**
     * Shared by all activities and guarded by its own lock, together with nextRequestCode.
     */
    private static final SparseArray<PermissionCallback> CALLBACKS = new SparseArray<>();
    private static int nextRequestCode = FIRST_REQUEST_CODE;

    public interface PermissionCallback {
        void onResult(String[] permissions, int[] grantResults);
    }

    private PermissionUtils() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        if (activity == null || permissions == null) {
            return;
        }
        int[] results = new int[permissions.length];
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            results[i] = ContextCompat.checkSelfPermission(activity, permissions[i]);
            // An empty permissions array leaves allGranted true, so the callback gets two empty
            // arrays at once.
            allGranted &= results[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            if (callback != null) {
                callback.onResult(permissions, results);
            }
            return;
        }
        int requestCode;
        synchronized (CALLBACKS) {
            requestCode = nextRequestCode;
            // Codes run from 0x100 to 0xffff and then wrap: 0xfffe, 0xffff, then 0x100. A reused
            // code replaces any callback still waiting under it.
            nextRequestCode = nextRequestCode >= 0xffff ? FIRST_REQUEST_CODE : nextRequestCode + 1;
            if (callback != null) {
                CALLBACKS.put(requestCode, callback);
            }
        }
        // The request is made even with a null callback; its answer then reaches only the
        // permission listeners.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** Passes the system's answer on: to the waiting callback (once) and the permission listeners. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback;
        synchronized (CALLBACKS) {
            callback = CALLBACKS.get(requestCode);
            // Taken out under the lock, so a repeated result for the same code runs the callback
            // only once.
            CALLBACKS.remove(requestCode);
        }
        if (activity != null && permissions != null && grantResults != null) {
            PermissionsManager.getInstance().notifyPermissionsChange(activity, permissions, grantResults);
        }
        if (callback != null) {
            callback.onResult(permissions == null ? new String[0] : permissions,
                    grantResults == null ? new int[0] : grantResults);
        }
    }
}
