// Stand-in for the push SDK's notification builder hook (maker's SDK, not served by any
// registry): builds the notification shown for a message (null: none is shown).
package com.bytedance.push.c;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import com.bytedance.push.PushBody;

public interface d_2 {
    Notification a(Context context, int type, PushBody model, Bitmap bitmap);
}
