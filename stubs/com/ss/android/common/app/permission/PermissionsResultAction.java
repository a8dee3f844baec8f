// Stand-in for the maker's runtime-permission result callback (com.ss.android.common.app.permission,
// not served by a registry): told once whether every asked permission was granted.
package com.ss.android.common.app.permission;

public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
