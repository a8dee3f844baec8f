// Stand-in for the maker's runtime-permission callback (com.ss.android.common.app.permission, not
// served by a registry): told once whether the requested permissions were granted.
package com.ss.android.common.app.permission;

public interface PermissionCallback {
    void onGranted();

    /** permission is the first one that was refused. */
    void onDenied(String permission);
}
