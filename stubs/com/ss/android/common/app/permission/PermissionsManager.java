// Stand-in for the maker's runtime-permission manager (com.ss.android.common.app.permission, not
// served by a registry): answers whether a permission is granted and passes request results on to
// the callbacks waiting for them.
package com.ss.android.common.app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsManager {
    /** Told the result of each permission request. */
    public interface Callback {
        void onResult(Activity activity, String[] permissions, int[] grantResults);
    }

    private static final PermissionsManager INSTANCE = new PermissionsManager();
    private final List<Callback> callbacks = new ArrayList<>();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context, String permission) {
        return context != null && permission != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the fragment's activity for the permissions; the callback is told once, when the
     * answer arrives through notifyPermissionsChange (at once when all are already granted).
     */
    public void requestPermissions(androidx.fragment.app.Fragment fragment, String[] permissions,
                                   PermissionCallback callback) {
        String missing = firstMissing(fragment.getContext(), permissions);
        if (missing == null) {
            callback.onGranted();
            return;
        }
        addCallback(new Callback() {
            @Override
            public void onResult(Activity activity, String[] asked, int[] grantResults) {
                removeCallback(this);
                String refused = null;
                for (int i = 0; i < asked.length && i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        refused = asked[i];
                        break;
                    }
                }
                if (refused == null && grantResults.length == 0) refused = permissions[0];
                if (refused == null) callback.onGranted();
                else callback.onDenied(refused);
            }
        });
        fragment.requestPermissions(permissions, 1);
    }

    private String firstMissing(Context context, String[] permissions) {
        for (String p : permissions) {
            if (!hasPermission(context, p)) return p;
        }
        return null;
    }

    public synchronized void addCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public synchronized void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void notifyPermissionsChange(Activity activity, String[] permissions, int[] grantResults) {
        List<Callback> copy;
        synchronized (this) {
            copy = new ArrayList<>(callbacks);
        }
        for (Callback c : copy) c.onResult(activity, permissions, grantResults);
    }
}
