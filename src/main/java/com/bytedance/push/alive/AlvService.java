/*
 * Base service whose onCreate triggers the shared keep-alive startup, and which refuses binding by
 * returning a null binder.
 */
package com.bytedance.push.alive;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public abstract class AlvService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        // KeepAliveManager runs its startup once per process, so each later service creation makes
        // this call a no-op.
        KeepAliveManager.getInstance(getApplicationContext()).keepAlive();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
