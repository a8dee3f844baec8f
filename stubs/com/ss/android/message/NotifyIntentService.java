// Stand-in for the push SDK's notify service (maker's SDK, not served by any registry): the push
// connection lives outside this program, so a start has nothing to do and the service stops.
package com.ss.android.message;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class NotifyIntentService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
