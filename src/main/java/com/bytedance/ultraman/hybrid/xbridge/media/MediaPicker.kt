/*
 * Runs one media pick for a bridge call. pick adds a fresh headless ResultFragment, chooses
 * CameraHandler or ImagePicker by source, links the handler to the fragment and starts it. The
 * fragment passes its one activity result to the handler and removes itself, and the handler then
 * calls onResult or onError, which the subclass implements.
 */
package com.bytedance.ultraman.hybrid.xbridge.media

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

/**
 * Picks media for a page's bridge call: from the album through [ImagePicker], or a photo from the
 * camera. The result comes to [onResult] / [onError] (the subclass's). The activity must be a
 * FragmentActivity: a headless fragment on it receives the picker's activity result.
 */
abstract class MediaPicker(private val activityRef: WeakReference<Activity>) : MediaCallback {

    fun pick(params: MediaParams) {
        // A cleared reference or a non-FragmentActivity ends in onError(0, "no activity") before
        // any fragment is added.
        val activity = activityRef.get() as? FragmentActivity
            ?: return onError(0, "no activity")
        val fragment = ResultFragment()
        // Committed now so the fragment is attached before the handler starts an activity from it.
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
        // Any other source, "album" or an unknown value, goes to ImagePicker.
        val handler: MediaHandler = if (params.source == SOURCE_CAMERA) {
            CameraHandler(activity, WeakReference(fragment), this)
        } else {
            ImagePicker(WeakReference(activity), WeakReference(fragment), this)
        }
        fragment.handler = handler
        handler.applyParams(params)
    }

    /** Hands the activity result to the picking handler, then leaves. */
    class ResultFragment : Fragment() {
        var handler: MediaHandler? = null

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
            handler?.onActivityResult(requestCode, resultCode, data)
            handler = null
            // Removed after its first result; the next pick adds a new fragment.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    /** Takes a photo with the camera app; its picture is saved to the cache as a JPEG. */
    private class CameraHandler(
        private val activity: Activity,
        private val fragmentRef: WeakReference<Fragment>,
        private val callback: MediaCallback
    ) : MediaHandler {

        override fun applyParams(params: MediaParams) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // With no app to take the photo, the pick ends at once in an error.
            if (intent.resolveActivity(activity.packageManager) == null) {
                callback.onError(0, "cannot resolve activity")
                return
            }
            @Suppress("DEPRECATION")
            fragmentRef.get()?.startActivityForResult(intent, CAMERA_REQUEST)
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
            if (requestCode != CAMERA_REQUEST) return false
            @Suppress("DEPRECATION")
            val bitmap = intent?.extras?.get("data") as? Bitmap
            // Both a cancel and an OK result without a bitmap give code 0; true still marks the
            // result as handled.
            if (resultCode != Activity.RESULT_OK || bitmap == null) {
                callback.onError(0, "User cancelled")
                return true
            }
            // Named by the current millisecond time, so captures in different milliseconds get
            // separate files.
            val file = File(activity.cacheDir, "camera_" + System.currentTimeMillis() + ".jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            callback.onResult(MediaResult().apply {
                items = listOf(MediaResult.Item(Uri.fromFile(file), file.path, file.length(), "image"))
            })
            return true
        }
    }

    companion object {
        const val SOURCE_CAMERA = "camera"
        const val SOURCE_ALBUM = "album"
        private const val TAG = "media_picker"
        private const val CAMERA_REQUEST = 10004
    }
}
