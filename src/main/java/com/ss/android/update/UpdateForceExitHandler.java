/*
 * Callback the host app supplies through UpdateConfigModel to close the app.
 */
package com.ss.android.update;

import android.content.Context;

/** Ends the app when a forced update is refused. */
public interface UpdateForceExitHandler {
    void onForceExit(Context context);
}
