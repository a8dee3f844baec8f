// Stand-in for the push SDK's entry point (maker's SDK, not served by any registry; the push
// service itself is outside code): keeps the start-up request, registers the device once its ids
// are known, keeps the settings the app hands on, and passes each arriving message to the app's
// listeners: the message listener first, then the app's notification builder (the built
// notification is posted), and on a click the app's click handler.
package com.bytedance.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 {
    private static final String TAG = "PushStandIn";
    /** Message type of the app's own push channel. */
    public static final int TYPE_SELF = 1;
    private static final b_2 INSTANCE = new b_2();

    private c_2 request;
    private String deviceId;
    private String installId;
    private String clientUdid;
    private boolean registered;
    private JSONObject settings = new JSONObject();

    private b_2() {
    }

    public static b_2 a() {
        return INSTANCE;
    }

    /** Start: keeps the request and creates the default "push" notification channel. */
    public synchronized void a(c_2 request) {
        this.request = request;
        com.ss.android.message.AppProvider.initApp(request.application);
        com.bytedance.push.utils.Logger.setDebug(request.debug);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) request.application.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null && nm.getNotificationChannel("push") == null) {
                nm.createNotificationChannel(new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_HIGH));
            }
        }
    }

    /** The device's ids: registers with them once both the device id and the install id exist. */
    public synchronized void a(String did, String iid, String udid) {
        deviceId = did;
        installId = iid;
        clientUdid = udid;
        register();
    }

    /** Registers again with the last ids (refresh after a change of the user or the settings). */
    public synchronized void b() {
        register();
    }

    private void register() {
        if (request == null || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(installId)) {
            registered = false;
            return;
        }
        registered = true;
        if (request.eventSender != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("device_id", deviceId).put("install_id", installId).put("aid", request.config.aid);
            } catch (JSONException ignored) {
            }
            request.eventSender.a("push_register", data);
        }
        Log.i(TAG, "registered did=" + deviceId + " iid=" + installId);
    }

    /** Settings from the app's server settings (null: nothing changes). */
    public synchronized void a(Context context, JSONObject newSettings) {
        if (newSettings == null) return;
        java.util.Iterator<String> keys = newSettings.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                settings.put(key, newSettings.get(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public synchronized JSONObject getSettings() {
        return settings;
    }

    public synchronized boolean isRegistered() {
        return registered;
    }

    public synchronized String getClientUdid() {
        return clientUdid;
    }

    /**
     * A message arrived: the listener may drop it (b) or handle it itself (a); otherwise the app's
     * builder makes the notification, which is posted under the message id. Returns the posted
     * notification, or null.
     */
    public Notification onMessageReceived(Context context, int type, PushBody body, Bitmap image) {
        c_2 req;
        synchronized (this) {
            req = request;
        }
        if (req == null || body == null) return null;
        if (req.messageListener != null) {
            if (req.messageListener.b(context, type, body)) return null;
            if (req.messageListener.a(context, type, body)) return null;
        }
        if (req.redBadge != null) req.redBadge.a(context);
        if (req.notificationBuilder == null) return null;
        Notification notification = req.notificationBuilder.a(context, type, body, image);
        if (notification != null) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) nm.notify((int) body.id, notification);
        }
        return notification;
    }

    /** The user opened a message: the app's click handler gets it. */
    public JSONObject onNotificationClicked(Context context, int type, PushBody body) {
        c_2 req;
        synchronized (this) {
            req = request;
        }
        if (req == null || req.clickHandler == null || body == null) return null;
        return req.clickHandler.a(context, type, body);
    }
}
