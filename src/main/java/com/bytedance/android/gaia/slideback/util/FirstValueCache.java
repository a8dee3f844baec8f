/*
 * Keeps, in static fields, the first x passed while supportThumbDrag is true; every later call
 * changes nothing.
 */
package com.bytedance.android.gaia.slideback.util;

public final class FirstValueCache {
	
	private static boolean initialized;
	
	private static boolean cached;
	private static float cachedValue;
	
	// 仅在第一次且 supportThumbDrag 为 true 时记录数值
	public static void recordValueOnce(int x, boolean supportThumbDrag) {
		if ((!initialized) && supportThumbDrag) {
			cached = true;
			cachedValue = x;
			initialized = true;
		}
	}
}
