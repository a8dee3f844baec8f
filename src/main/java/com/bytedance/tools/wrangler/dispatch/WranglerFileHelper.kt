/*
 * Manages the scratch files the tool writes, such as a PNG snapshot and a text dump. The location
 * is picked by getCacheFile. Below API 30 that is the app's external cache, and otherwise a
 * "wrangler" folder on external storage, which first asks for storage permission. The save methods
 * replace any old file each time. They return the absolute path only when the new file is
 * non-empty. There are also copy and recursive delete helpers.
 */
package com.bytedance.tools.wrangler.dispatch

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.app.ActivityCompat
import com.bytedance.tools.wrangler.Wrangler
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

object WranglerFileHelper {
  /**
   * Fixed request code passed with every storage permission request.
   */
  private var permissionRequestCode = 1
  /**
   * Resolved once, when the object is first used.
   */
  private val wranglerDir = File(Environment.getExternalStorageDirectory(), "wrangler")
  private val storagePermissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
  )

  /**
   * Returns true only when write permission is already held and the folder exists or was just
   * created. A missing activity or permission returns false, as does any exception. The permission
   * request is asynchronous, so the caller has to try again later.
   */
  fun requestStoragePermission(activity: Activity?): Boolean {
    if (activity == null) return false
    return try {
      if (ActivityCompat.checkSelfPermission(
          activity,
          Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
      ) {
        ActivityCompat.requestPermissions(activity, storagePermissions, permissionRequestCode)
        false
      } else {
        if (!wranglerDir.exists()) {
          wranglerDir.mkdirs()
        } else {
          true
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
      false
    }
  }

  @JvmStatic
  @Throws(IOException::class)
  fun saveImage(context: Context?, image: Bitmap?): String? {
    if (context != null && image != null) {
      // The old snapshot is removed and recreated so that a stale image is never returned. A
      // failing createNewFile throws out of this method, because it is outside the try.
      val file = getCacheFile(context, "wrangler_image.png")
      if (file.exists()) {
        file.delete()
      }
      if (!file.exists()) {
        file.createNewFile()
      }
      try {
        val outputStream = FileOutputStream(file)
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        image.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.flush()
        outputStream.close()
        // An empty file counts as a failure and yields null.
        if (file.exists() && file.length() > 0L) {
          return file.absolutePath
        }
      } catch (e: Throwable) {
        Log.e("Wrangler", "save image failed $e")
      }
    }
    return null
  }

  @JvmStatic
  fun getCacheFile(context: Context, fileName: String): File {
    // Below API 30 the file goes under the app's external cache. From API 30 it goes under
    // wranglerDir instead, and a permission request is fired as a side effect, which does not wait
    // for the grant. The chosen folder is created either way.
    var file = File(context.externalCacheDir, "wrangler" + File.separator + fileName)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      requestStoragePermission(Wrangler.currentActivity)
      file = File(wranglerDir, fileName)
    }
    file.parentFile?.mkdirs()
    return file
  }

  @JvmStatic
  @Throws(Throwable::class)
  fun copyFile(sourceFile: File, targetFile: File) {
    var inputChannel: FileChannel? = null
    var outputChannel: FileChannel? = null
    try {
      inputChannel = FileInputStream(sourceFile).channel
      outputChannel = FileOutputStream(targetFile).channel
      outputChannel.transferFrom(inputChannel, 0L, inputChannel.size())
    } catch (e: Exception) {
      Log.e("Wrangler", "Copy file failed, ${Log.getStackTraceString(e)}")
      throw e
    } finally {
      inputChannel?.close()
      outputChannel?.close()
    }
  }

  @JvmStatic
  fun deleteRecursively(file: File?): Boolean {
    return if (file != null && file.exists()) {
      if (file.isDirectory) {
        var allDeleted = true
        val children = file.listFiles()
        val childCount = children.size
        for (index in 0 until childCount) {
          if (deleteRecursively(children[index]) && allDeleted) {
            allDeleted = true
          } else {
            allDeleted = false
          }
        }
        if (file.delete() && allDeleted) true else false
      } else {
        file.delete()
      }
    } else {
      false
    }
  }

  @JvmStatic
  fun deleteChildren(file: File?): Boolean {
    if (file != null && file.exists() && file.isDirectory) {
      var result = true
      file.listFiles().forEach {
        result = deleteRecursively(it) && result
      }
      return result
    }
    return false
  }

  @JvmStatic
  fun saveContentToCache(context: Context?, content: String?): String? {
    return if (context != null && content != null) {
      writeTextFile(getCacheFile(context, "wrangler_content.txt"), content)
    } else {
      null
    }
  }

  @JvmStatic
  fun writeTextFile(file: File, content: String?): String? {
    if (file.exists()) {
      file.delete()
    }
    file.createNewFile()
    try {
      val outputStream = FileOutputStream(file)
      val textBytes = content!!.toByteArray(Charsets.UTF_8)
      outputStream.write(textBytes)
      outputStream.flush()
      outputStream.close()
      if (file.exists() && file.length() > 0L) {
        return file.absolutePath
      }
    } catch (e: Throwable) {
      Log.e("Wrangler", "save content to ${file.absolutePath} failed $e")
    }
    return null
  }

}
