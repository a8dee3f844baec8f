/*
 * Turns a PushBody into a system Notification. buildNotification fills missing values into the
 * message (title, channel) and sets the shared builder options. It then hands the builder to
 * buildStyledNotification, which picks a text, big-picture or large-icon layout by imageType and
 * calls build(). Sound and vibration are added afterwards as flags on the built notification's
 * defaults. Any exception in the main path is printed and gives a null result, so callers must
 * handle null.
 */
package com.bytedance.ultraman.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.os.Build
import android.text.TextUtils
import com.bytedance.common.utility.StringUtils
import com.bytedance.notification.icons.R
import com.bytedance.push.PushBody

/**
 * 通知栏展示工具类.
 */
object NotificationHelper {

    /**
     * 创建通知对象.
     *
     * @param context [Context]
     * @param notificationId 通知 id
     * @param msg 消息体
     * @param bmp 在 BigPicture 或 BigIconStyle 样式中使用的图片
     * @return [Notification]
     */
    fun buildNotification(context: Context,
                          notificationId: Int,
                          msg: PushBody,
                          bmp: Bitmap?): Notification? {
        try {
            val info = context.packageManager.getPackageInfo(
                            context.packageName, 0)
            // An empty title is replaced by the app label and written back into msg, so the
            // caller's PushBody is changed as well.
            if (StringUtils.isEmpty(msg.title)) {
                msg.title = context.getString(info.applicationInfo.labelRes)
            }
            var channelId = msg.channelId
            // On Android O and later, an empty or unknown channel falls back to "push". Below O
            // the check passes and the id goes unused, since the Builder there takes no channel.
            if (!hasNotificationChannel(context, channelId)) {
                channelId = "push"
            }
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Notification.Builder(context, channelId) else Notification.Builder(context)
            val now = System.currentTimeMillis()
            builder.setTicker(msg.title)
                    .setAutoCancel(true)
            builder.setWhen(now)
            builder.setShowWhen(msg.showWhen)
            // API 21 and later get status_icon_l, older versions get status_icon.
            if (Build.VERSION.SDK_INT > 20) {
                builder.setSmallIcon(R.drawable.status_icon_l)
            } else {
                builder.setSmallIcon(R.drawable.status_icon)
            }

            // turn on a light
            if (msg.useLED) {
                // The LED stays on for 1000 ms and off for 2500 ms in each cycle.
                builder.setLights(0xff00ff00.toInt(), 1000, 2500)
            }

            // high priority with an empty vibration pattern
            if (Build.VERSION.SDK_INT > 20) {
                builder.setPriority(Notification.PRIORITY_HIGH)
                builder.setVibrate(LongArray(0))
            }

            // Builder settings made above carry into the styled build. The flags below are set
            // after build(), so they go on the Notification object, not the builder.
            val notification = buildStyledNotification(builder, context, msg, bmp)

            // sound
            if (msg.useSound) {
                // Sound is OR-ed into defaults, so any flags already there are kept.
                notification!!.defaults = notification!!.defaults or Notification.DEFAULT_SOUND
            }

            // vibrate unless the ringer is silent
            if (msg.useVibrator) {
                // Vibration is added only in vibrate or normal ringer mode. If the audio service
                // can't be read, the error is printed and the notification is still returned,
                // without vibration.
                try {
                    val audioManager = context.getSystemService(Context
                            .AUDIO_SERVICE) as AudioManager
                    val ringerMode = audioManager.ringerMode
                    if (ringerMode != AudioManager.RINGER_MODE_SILENT) {
                        if (ringerMode == AudioManager.RINGER_MODE_VIBRATE ||
                                ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                            notification!!.defaults = notification!!.defaults or Notification.DEFAULT_VIBRATE
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            return notification
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns null if builder, context or msg is null. A null or recycled bitmap sets imageType to
     * 0 on msg itself, so a message asking for type 1 with a recycled image is shown as plain
     * text. Type 1 gives a big picture, type 2 a large icon, and any other value plain text.
     */
    private fun buildStyledNotification(builder: Notification.Builder?,
                                context: Context?,
                                msg: PushBody?, bmp: Bitmap?): Notification? {
        if (builder == null || context == null || msg == null) {
            return null
        }
        if (bmp == null || bmp.isRecycled) {
            msg.imageType = 0
        }
        when (msg.imageType) {
            1 -> return buildBigPictureNotification(builder, context, msg.title, msg.text, bmp)
            2 -> return buildLargeIconNotification(builder, msg.title, msg.text, bmp)
            else -> return buildTextNotification(builder, context, msg.title, msg.text)
        }
    }

    /**
     * The app's launcher icon, decoded from its resources, becomes the large icon. If decoding
     * fails or the bitmap is unusable, the notification has none. On API 16 and later BigTextStyle
     * lets the full text show when the notification is expanded.
     */
    private fun buildTextNotification(builder: Notification.Builder, context: Context, title: String, text: String): Notification? {
        var largeIcon: Bitmap?
        var notification: Notification? = null

        try {
            val info = context.packageManager.getPackageInfo(
                    context.packageName, 0)
            largeIcon = BitmapFactory.decodeResource(context.resources, info.applicationInfo.icon)
        } catch (e: Exception) {
            largeIcon = null
        }

        builder.setContentTitle(title).setContentText(text)
        if (Build.VERSION.SDK_INT >= 16) {
            builder.setStyle(Notification.BigTextStyle().bigText(text))
        }

        if (largeIcon != null && !largeIcon.isRecycled) {
            builder.setLargeIcon(largeIcon)
        }
        notification = builder.build()
        return notification
    }

    /**
     * On API 16 and later bmp is both the expanded picture and the collapsed large icon, and the
     * app icon, if it decodes, replaces the large icon while expanded. Below 16 only title and
     * text are set, so bmp is not shown.
     */
    private fun buildBigPictureNotification(builder: Notification.Builder, context: Context, title: String, text: String, bmp: Bitmap?): Notification? {
        var bigIcon: Bitmap?
        var notification: Notification? = null

        try {
            val info = context.packageManager.getPackageInfo(
                    context.packageName, 0)
            bigIcon = BitmapFactory.decodeResource(context.resources, info.applicationInfo.icon)
        } catch (e: Exception) {
            bigIcon = null
        }

        builder.setContentTitle(title).setContentText(text)
        if (Build.VERSION.SDK_INT >= 16) {
            var bigPictureStyle = Notification.BigPictureStyle().bigPicture(bmp).setSummaryText(text).setBigContentTitle(title)
            if (bigIcon != null && !bigIcon.isRecycled) {
                bigPictureStyle = bigPictureStyle.bigLargeIcon(bigIcon)
            }
            builder.setStyle(bigPictureStyle).setLargeIcon(bmp)
        }
        notification = builder.build()
        return notification
    }

    /**
     * buildStyledNotification sends only a bitmap that is neither null nor recycled to this
     * method, and no expanded style is set.
     */
    private fun buildLargeIconNotification(builder: Notification.Builder, title: String, text: String, bmp: Bitmap?): Notification? {
        var notification: Notification? = null
        builder.setContentTitle(title).setContentText(text).setLargeIcon(bmp)
        notification = builder.build()
        return notification
    }


    /**
     * 从系统通知管理中获取是否包含某个通知的渠道
     */
    private fun hasNotificationChannel(context: Context?, channelId: String?): Boolean {
        // Below Android O this always returns true, so channelId is kept. On O and later, an empty
        // id or unknown channel gives false. Any exception is printed and also gives false, which
        // sends the caller to the "push" channel.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (TextUtils.isEmpty(channelId)) {
                    return false
                }
                val channel: android.app.NotificationChannel? = notificationManager.getNotificationChannel(channelId)
                return channel != null
            }
            return true
        }catch (e: Exception) { e.printStackTrace() }
        return false;
    }
}
