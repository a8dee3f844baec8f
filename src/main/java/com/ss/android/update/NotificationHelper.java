/*
 * Builds the progress notification shown during an update. The ongoing variant sets the icon,
 * ticker, time and tap intent first, then both paths add a title, info text and a progress bar out
 * of 100.
 */
package com.ss.android.update;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

class NotificationHelper {
  public static Notification buildOngoingNotification(Context context,
      NotificationCompat.Builder builder, int iconResId, Bitmap iconLargeBitmap,
      String ticker, String title, String info, int progress,
      PendingIntent intent) {
    // Ongoing keeps the user from swiping the notification away, and the timestamp is the moment
    // of building.
    builder.setSmallIcon(iconResId)
        .setTicker(ticker).setWhen(System.currentTimeMillis())
        .setOngoing(true).setContentIntent(intent);

    return buildProgressNotification(context, builder, title, info, progress);
  }


  public static Notification buildProgressNotification(Context context,
      NotificationCompat.Builder builder, String title, String info,
      int progress) {
    // On Ice Cream Sandwich and later the builder draws the bar itself, so progress 40 shows 40 of
    // 100.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      builder.setContentTitle(title).setContentInfo(info)
          .setProgress(100, progress, false);
    }

    Notification notification = builder.build();
    // Older releases get a custom layout instead, set on the built notification because it
    // replaces that notification's content view.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    {
      RemoteViews views = new RemoteViews(context.getPackageName(),
              R.layout.ssl_notification_progress);
      views.setProgressBar(R.id.progress, 100, progress, false);
      views.setTextViewText(R.id.progress_text, info);
      views.setTextViewText(R.id.title, title);

      notification.contentView = views;
    }

    return notification;
  }
}
