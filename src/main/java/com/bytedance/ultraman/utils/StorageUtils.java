/*
 * Reports the external storage state and location, and creates directories under that location.
 * The state is cached for five seconds, so the repeated mount checks made through
 * getExternalStorageDir and ensureDirPath don't query Environment every time. The directory falls
 * back to a fixed /sdcard/ path when storage is not mounted or the lookup throws.
 */
package com.bytedance.ultraman.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class StorageUtils {
	private static volatile String cachedStorageState = null;
	private static volatile long lastStateCheckTime = -1;

	public static boolean isExternalStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(StorageUtils.getExternalStorageState());
	}

	public static String getExternalStorageState() {
		// A cached state is reused only if it is non-empty and less than 5000 ms old.
		if (!TextUtils.isEmpty(cachedStorageState) && System.currentTimeMillis() - lastStateCheckTime < 5 * 1000)
			return cachedStorageState;
		try {
			lastStateCheckTime = System.currentTimeMillis();
			return cachedStorageState = Environment.getExternalStorageState();
		} catch (Throwable t) {
			// A failed lookup returns an empty string without overwriting the cached state, so
			// isExternalStorageMounted then reports false.
			return "";
		}
	}

	public static String getExternalStoragePath() {
		return getExternalStorageDir().getAbsolutePath();
	}

	public static File getExternalStorageDir() {
		File sdcard = null;
		if (isExternalStorageMounted()) {
			try {
				sdcard = Environment.getExternalStorageDirectory();
			} catch (Throwable t) {
				sdcard = null;
			}
		}
		return null != sdcard ? sdcard : new File("/sdcard/");
	}

	public static String ensureDirPath(String dirName) {
		// A null or empty dirName makes the storage root itself the directory to ensure.
		File dir = !TextUtils.isEmpty(dirName) ? new File(getExternalStoragePath(), dirName) : getExternalStorageDir();
		mkdirsIfAbsent(dir);
		return dir.getAbsolutePath();
	}

	public static void mkdirsIfAbsent(File dir) {
		if (dir == null)
			return;
		if (!dir.exists()) {
			try {
				// The boolean result is not checked, so ensureDirPath returns the path whether or
				// not creation succeeded.
				dir.mkdirs();
			} catch (Throwable t) {

			}
		}
	}
}
