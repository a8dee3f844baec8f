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
                                   PermissionsResultAction callback) {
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

    private final List<Object[]> pendingActions = new ArrayList<>();

    /**
     * Runs action.onGranted() at once when every permission is held; otherwise asks the activity
     * for the missing ones and answers the action from notifyPermissionsChange.
     */
    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                       PermissionsResultAction action) {
        if (activity == null || permissions == null || action == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!hasPermission(activity, p)) missing.add(p);
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        synchronized (this) {
            pendingActions.add(new Object[]{missing, action});
        }
        androidx.core.app.ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 0);
        addCallback(new Callback() {
            @Override
            public void onResult(Activity a, String[] asked, int[] grantResults) {
                removeCallback(this);
                List<Object[]> pending;
                synchronized (PermissionsManager.this) {
                    pending = new ArrayList<>(pendingActions);
                    pendingActions.clear();
                }
                for (Object[] entry : pending) {
                    String denied = null;
                    for (Object p : (List<?>) entry[0]) {
                        if (!hasPermission(a, (String) p)) { denied = (String) p; break; }
                    }
                    PermissionsResultAction act = (PermissionsResultAction) entry[1];
                    if (denied == null) act.onGranted(); else act.onDenied(denied);
                }
            }
        });
    }
}
