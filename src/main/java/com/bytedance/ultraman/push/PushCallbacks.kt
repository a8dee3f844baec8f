/*
 * Holds the callbacks given to the push request builder in PushInitializer: a fixed route handler
 * and one notification listener that defers to the optional pushListener. When pushListener is
 * unset, the first a returns false and notifications are built by NotificationHelper.
 */
package com.bytedance.ultraman.push

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import com.bytedance.push.PushBody
import com.bytedance.push.c.s
import com.bytedance.push.c.t

object PushCallbacks {

    /**
     * Read on every callback rather than captured, so a later assignment takes effect for the next
     * notification.
     */
    var pushListener: t? = null

    val handler: s = PushRouteHandler

    val notificationListener = object: t {
        override fun b(context: Context?, type: Int, model: PushBody?): Boolean {
            return false
        }

        override fun a(context: Context?, type: Int, model: PushBody?): Boolean {
            return pushListener?.a(context, type, model) ?: false
        }

        override fun a(context: Context, type: Int, model: PushBody, bitmap: Bitmap?): Notification? {
            if (pushListener != null) {
                return pushListener?.a(context, type, model, bitmap)
            }
            return NotificationHelper.buildNotification(context, type, model, bitmap)
        }
    }
}
