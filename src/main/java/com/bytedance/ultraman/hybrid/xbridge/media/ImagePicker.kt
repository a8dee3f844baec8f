/*
 * Lets a user pick one image through the system content picker and reports its file path and size
 * to a MediaCallback. applyParams checks the storage permission, requesting it if needed, and then
 * starts an ACTION_GET_CONTENT intent from the fragment. The host must forward the result to
 * onActivityResult, which turns the returned URI into a file path and checks that the file exists.
 * It then queues a CompressTask on a serial executor, which reads the file size off the calling
 * thread and sends a one-item MediaResult.
 */
package com.bytedance.ultraman.hybrid.xbridge.media

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bytedance.ultraman.hybrid.xbridge.media.util.MediaPathUtils
import com.ss.android.ugc.aweme.executor.ExecutorType
import com.ss.android.ugc.aweme.executor.ThreadPoolHelper
import com.ss.android.ugc.aweme.executor.ThreadPoolOptions
import com.ss.android.ugc.aweme.utils.permission.PermissionUtils
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService

/**
 * Lets the user pick an image from the gallery and reports the chosen file to the callback.
 */
class ImagePicker(activity: WeakReference<Activity>, private val fragmentRef: WeakReference<Fragment>,
                  onFileSelected: MediaCallback) : MediaHandler {
    private val activityRef = activity
    private val callback = onFileSelected
    private var selectCount = 1
    private var path = ""
    private var allowMultiple = true
    /**
     * A SERIAL executor runs queued CompressTasks one at a time, in the order they were submitted.
     */
    private val executor: ExecutorService =
        ThreadPoolHelper.createExecutor(ThreadPoolOptions.newBuilder(ExecutorType.SERIAL).setName("compressPhoto").build())
    private var lastPath = ""
    private var compressEnabled = true
    private var fileName = ""
    private var uri: Uri? = null

    companion object {
        /**
         * This request code goes with the picker intent; onActivityResult never compares
         * requestCode, so the host decides which results reach it.
         */
        const val IMAGE_PICKER = 10003
    }

    override fun applyParams(params: MediaParams) {
        selectCount = params.selectCount
        // For example, a selectCount of 3 gives true and a selectCount of 1 gives false.
        allowMultiple = selectCount > 1
        // The non-null cast requires the Activity to still be alive when the params arrive.
        checkStoragePermission(activityRef.get() as Activity)
    }

    /**
     * Every branch returns true, so the result always counts as handled, and each error reports
     * code 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        if (resultCode != Activity.RESULT_CANCELED && intent != null) {
            val dataUri = intent.data
            // The nullable cast lets a cleared Activity reference reach getPath as null instead of
            // throwing here.
            val path = MediaPathUtils.getPath(activityRef.get() as Context?, dataUri)
            if (TextUtils.isEmpty(path)) {
                callback.onError(0, "Path empty")
                return true
            }
            val file = File(path)
            if (!file.exists()) {
                callback.onError(0, "User cancelled")
                return true
            }

            uri = dataUri

            fileName = path.orEmpty()
            // The size lookup and the callback happen on the executor thread, not on the thread
            // that delivered the activity result.
            executor.execute(CompressTask(uri, fileName, callback))
            return true
        }
        callback.onError(0, "User cancelled")
        return true
    }

    private fun startGalleryIntent(activity: Activity) {
        // If external storage is not mounted, this returns without calling the callback at all.
        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
            return
        }
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        if (intent.resolveActivity(activity.packageManager) == null) {
            callback.onError(0, "cannot resolve activity")
            return
        }
        // The fragment receives the picker result; if the fragment has been collected, nothing
        // launches and no callback fires.
        fragmentRef.get()?.startActivityForResult(
            intent,
            IMAGE_PICKER
        )
    }

    private fun checkStoragePermission(activity: Activity) {
        // A value of 0 equals PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == 0
        ) {
            startGalleryIntent(activity)
        } else {
            PermissionUtils.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), object : PermissionUtils.PermissionCallback {
                override fun onResult(
                    permissions: Array<String>,
                    grantResults: IntArray
                ) {
                    // An empty grantResults array, as when the request is interrupted, ends the
                    // flow with no callback.
                    if (grantResults.isNotEmpty()) {
                        val result = grantResults[0]
                        if (result == PackageManager.PERMISSION_GRANTED) {
                            startGalleryIntent(activity)
                        } else {
                            callback.onError(0, "Permission rejected")
                        }
                    }
                }
            })
        }
    }

    /**
     * As a nested class, not an inner one, the task holds no reference to the picker.
     */
    class CompressTask(private val uri: Uri?, private val path: String?, callback: MediaCallback) :
        Runnable {
        /**
         * The weak reference keeps a queued task from keeping the callback alive; if it has been
         * collected, the result is dropped.
         */
        private val callbackRef: WeakReference<MediaCallback> = WeakReference(callback)

        override fun run() {
            val sourcePhotoPath = path
            if (sourcePhotoPath == null) {
                return
            }
            val file = File(sourcePhotoPath)
            // File.length gives 0 if the file has disappeared since the existence check.
            val size = file.length()
            val item = MediaResult.Item(uri, sourcePhotoPath, size, "image")
            val itemList = listOf(item)
            val callback = callbackRef.get()
            if (callback != null) {
                callback.onResult(MediaResult().apply {
                    this.items = itemList
                })
            }
        }
    }
}
