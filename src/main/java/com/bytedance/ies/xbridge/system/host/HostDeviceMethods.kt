/*
 * Implements five device bridge methods over Android APIs. Each perform first takes its Context,
 * or for screen capture its Activity, through getDependency. It then starts an intent, calls a
 * system service or changes window flags, and answers success. The dialer and SMS methods only
 * open another app, so their success means the screen was started, not that a call or message went
 * out. startFrom is shared by those two to start an activity from whatever context the page lends.
 */
package com.bytedance.ies.xbridge.system.host

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.WindowManager
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.model.results.BridgeResult
import com.bytedance.ies.xbridge.system.device.AllowCaptureScreenMethod
import com.bytedance.ies.xbridge.system.device.CheckPermissionMethod
import com.bytedance.ies.xbridge.system.device.MakePhoneCallMethod
import com.bytedance.ies.xbridge.system.device.SendSmsMethod
import com.bytedance.ies.xbridge.system.device.VibrateMethod
import com.bytedance.ies.xbridge.system.model.AllowParams
import com.bytedance.ies.xbridge.system.model.PermissionParams
import com.bytedance.ies.xbridge.system.model.PhoneNumberParams
import com.bytedance.ies.xbridge.system.model.SendSmsParams
import com.bytedance.ies.xbridge.system.model.StatusResult
import com.bytedance.ies.xbridge.system.model.VibrateParams

/*
 * The app's device x.* methods: each runs on the page's context (its activity when it has one)
 * from the method's context holder, and fails with code 0 when the page lends none.
 */

private const val NO_CONTEXT = "no context"

/**
 * Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
 * Activity, and startActivity throws without it. An Activity context needs no flag and keeps the
 * new screen in its own task.
 */
private fun Context.startFrom(intent: Intent) {
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/** x.vibrate: vibrates for the given duration. */
class HostVibrateMethod : VibrateMethod() {
    override fun perform(params: VibrateParams, callback: VibrateCallback, type: BridgeType) {
        val context = getDependency(Context::class.java) ?: return callback.onFailure(0, NO_CONTEXT)
        // as? gives null when the service is missing or of another type. The next check then
        // answers "no vibrator" instead of throwing.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        if (vibrator == null || !vibrator.hasVibrator()) return callback.onFailure(0, "no vibrator")
        // VibrationEffect exists from API 26; older versions take the deprecated vibrate(long).
        // Both use params.duration in milliseconds, which VibrateParams has already checked is
        // positive.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(params.duration, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(params.duration)
        }
        callback.onSuccess(BridgeResult(), "")
    }
}

/** x.makePhoneCall: opens the dialer with the number (the user places the call). */
class HostMakePhoneCallMethod : MakePhoneCallMethod() {
    override fun perform(params: PhoneNumberParams, callback: MakePhoneCallCallback, type: BridgeType) {
        val context = getDependency(Context::class.java) ?: return callback.onFailure(0, NO_CONTEXT)
        // For example, number 5550100 gives "tel:5550100". ACTION_DIAL only fills in the dialer,
        // so it needs no call permission.
        context.startFrom(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + params.phoneNumber)))
        callback.onSuccess(BridgeResult())
    }
}

/** x.sendSMS: opens the messaging app with the number and text filled in. */
class HostSendSmsMethod : SendSmsMethod() {
    override fun perform(params: SendSmsParams, callback: SendSmsCallback, type: BridgeType) {
        val context = getDependency(Context::class.java) ?: return callback.onFailure(0, NO_CONTEXT)
        // ACTION_SENDTO with an "smsto:" URI targets messaging apps, and "sms_body" is the extra
        // they read for the prefilled text.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + params.phoneNumber))
            .putExtra("sms_body", params.content)
        context.startFrom(intent)
        callback.onSuccess(BridgeResult(), "")
    }
}

/**
 * x.checkPermission: "permitted" or "denied" for an Android permission, given by its full name
 * or its short name (camera, microphone, location, ...).
 */
class HostCheckPermissionMethod : CheckPermissionMethod() {
    override fun perform(params: PermissionParams, callback: CheckPermissionCallback, type: BridgeType) {
        val context = getDependency(Context::class.java) ?: return callback.onFailure(0, NO_CONTEXT)
        // Lowercasing is used only for the short-name lookup. An unknown name is checked exactly
        // as the page gave it, so "Camera" maps to CAMERA while "android.permission.CAMERA" passes
        // unchanged.
        val permission = SHORT_NAMES[params.permission.lowercase()] ?: params.permission
        // Any answer other than PERMISSION_GRANTED is reported as "denied", including for a
        // permission name Android does not know.
        val granted = context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        callback.onSuccess(StatusResult().apply { status = if (granted) "permitted" else "denied" })
    }

    companion object {
        private val SHORT_NAMES = mapOf(
            "camera" to android.Manifest.permission.CAMERA,
            "microphone" to android.Manifest.permission.RECORD_AUDIO,
            "location" to android.Manifest.permission.ACCESS_FINE_LOCATION,
            "photoalbum" to android.Manifest.permission.READ_EXTERNAL_STORAGE,
            "vibrate" to android.Manifest.permission.VIBRATE
        )
    }
}

/** x.allowCaptureScreen: lets or stops screenshots of the page's window. */
class HostAllowCaptureScreenMethod : AllowCaptureScreenMethod() {
    override fun perform(params: AllowParams, callback: AllowCaptureScreenCallback, type: BridgeType) {
        // This needs an Activity, not just a Context, because FLAG_SECURE lives on its window.
        // While set, the flag keeps the window out of screenshots and screen recordings until a
        // later call clears it.
        val activity = getDependency(Activity::class.java) ?: return callback.onFailure(0, NO_CONTEXT)
        if (params.allow) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        callback.onSuccess(BridgeResult())
    }
}
