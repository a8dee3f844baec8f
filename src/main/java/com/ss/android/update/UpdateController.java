/*
 * Lets callers check whether the update dialog is showing, and close it.
 */
package com.ss.android.update;

public interface UpdateController {
    boolean isShowingDialog();

    void dismissDialog();
}
