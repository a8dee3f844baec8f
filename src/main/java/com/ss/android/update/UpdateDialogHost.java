/*
 * Lets the update flow ask whether its prompt is showing and show it.
 */
package com.ss.android.update;

/** An update prompt the update flow shows and asks about. */
public interface UpdateDialogHost {
    boolean isUpdateDialogShowing();

    void showUpdateDialog();
}
