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
