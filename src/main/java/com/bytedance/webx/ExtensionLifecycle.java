/*
 * Guards onCreate with the extension's created flag, so repeated dispatches do nothing; a null
 * extension is ignored.
 */
package com.bytedance.webx;

/** Runs an extension's lifecycle callbacks: create once, whatever number of dispatches. */
public final class ExtensionLifecycle {
    private ExtensionLifecycle() {
    }

    public static void dispatchCreate(Extension extension) {
        if (extension == null || extension.created) {
            return;
        }
        // Set before onCreate runs, so a dispatch from within onCreate, or after it threw, doesn't
        // run it again.
        extension.created = true;
        extension.onCreate();
    }
}
