/*
 * Records an orientation constant from the display's current rotation and later requests it on an
 * activity. updateOrientationFromRotation writes a shared static value that applyOrientation and
 * restoreOrientation read. Each of them first passes through isSupported, which caches the first
 * checkSupport result in static fields.
 */
package com.bytedance.android.gaia.slideback.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.Surface;

/**
 * 根据当前屏幕旋转记录并恢复 Activity 的屏幕方向。
 */
public final class ScreenOrientation {
	
	public static final String TAG = "d";
	private static boolean supported;
	private static boolean supportChecked;
	/**
	 * Volatile because a writer and readers share it. It starts as portrait, so a restore before
	 * any update requests portrait.
	 */
	private static volatile int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	
	private ScreenOrientation() {
	}
	
	public static boolean isSupported(Context context) {
		// The check runs once; later calls return the stored answer, even for a different context.
		if (!supportChecked) {
			supportChecked = true;
			supported = checkSupport(context);
		}
		return supported;
	}
	
	public static boolean checkSupport(Context context) {
		return false;
	}
	
	@SuppressLint("WrongConstant")
	public static void restoreOrientation(Activity activity) {
		applyOrientation(activity, false);
	}
	
	public static void applyOrientation(
		Activity activity,
		boolean onlyFullscreen
	) {
		if (!isSupported(activity)) {
			return;
		}
		
		// Integer.MIN_VALUE is treated as no recorded orientation, and nothing is requested.
		if (orientation == Integer.MIN_VALUE) {
			return;
		}
		
		// With onlyFullscreen set, only portrait or reverse portrait is applied; a recorded
		// landscape value is not requested.
		if (onlyFullscreen && (orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				&& orientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)) {
			return;
		}
		
		activity.setRequestedOrientation(orientation);
		// On a full restore, the recorded orientation is requested first and then replaced by
		// SCREEN_ORIENTATION_USER.
		if (!onlyFullscreen) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		}
	}
	
	public static void updateOrientationFromRotation(Activity activity) {
		if (!isSupported(activity)) {
			return;
		}
		
		int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
		
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		
		// When rotation and aspect agree (0 or 180 with a tall screen, 90 or 270 with a wide one),
		// the natural orientation is portrait. For example, 1080x2340 at ROTATION_0 gives
		// PORTRAIT, and 2340x1080 at ROTATION_90 gives LANDSCAPE.
		if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180)
				&& height > width
				|| (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)
				&& width > height) {
			switch (rotation) {
				case Surface.ROTATION_0:
					ScreenOrientation.orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
					break;
				case Surface.ROTATION_90:
					ScreenOrientation.orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
					break;
				case Surface.ROTATION_180:
					ScreenOrientation.orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
					break;
				case Surface.ROTATION_270:
					ScreenOrientation.orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
					break;
				default:
					ScreenOrientation.orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			}
		} else {
			// Otherwise the natural orientation is landscape and the mapping shifts. For example,
			// 2560x1600 at ROTATION_0 gives LANDSCAPE, and 1600x2560 at ROTATION_90 gives
			// PORTRAIT.
			switch (rotation) {
				case Surface.ROTATION_0:
					ScreenOrientation.orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
					break;
				case Surface.ROTATION_90:
					ScreenOrientation.orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
					break;
				case Surface.ROTATION_180:
					ScreenOrientation.orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
					break;
				case Surface.ROTATION_270:
					ScreenOrientation.orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
					break;
				default:
					ScreenOrientation.orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			}
		}
	}
}
