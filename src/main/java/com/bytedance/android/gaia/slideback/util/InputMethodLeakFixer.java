package com.bytedance.android.gaia.slideback.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.RomUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class InputMethodLeakFixer {
	private static boolean enabled = true;
	
	public static void fixMemoryLeak(Activity activity) {
		fixMemoryLeak(activity, true);
	}

	public static void fixMemoryLeak(Activity activity, boolean selfOnly) {

		if (!enabled) {
			return;
		}

		if (activity == null) {
			return;
		}

		// Only an activity that is finishing is processed. A live activity's views must stay
		// attached to the IME.
		if (!activity.isFinishing()) {
			return;
		}
		// 先处理三星设备上的相关泄漏
		SamsungMemLeakFix.fixSamsungLeaks(activity);

		try {
			Object inputService = activity.getSystemService(Context.INPUT_METHOD_SERVICE);

			Field instanceField = InputMethodManager.class.getDeclaredField("sInstance");
			instanceField.setAccessible(true);

			// Works only when this activity's service is the process-wide sInstance. Otherwise the
			// fields below belong to another instance, so it returns.
			if (inputService != instanceField.get(null)) {
				return;
			}

			// Below API 23 mCurRootView is cleared and startGettingWindowFocus is called. From 23
			// on both steps are skipped.
			boolean isM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

			if (!isM) {
				Field mCurRootViewField = InputMethodManager.class.getDeclaredField("mCurRootView");
				mCurRootViewField.setAccessible(true);

				Object value = mCurRootViewField.get(inputService);
				if (!(value instanceof View)) {
					return;
				}

				// mCurRootView is cleared only when it belongs to this activity, never another
				// window's root.
				if (getActivityOfView(((View) value)) != activity) {
					return;
				}

                mCurRootViewField.set(inputService, null);
			}

			IBinder windowToken = activity.getWindow().getDecorView().getWindowToken();
			if (windowToken != null) {
				Method windowDismissedMethod = InputMethodManager.class.getDeclaredMethod("windowDismissed", IBinder.class);
				windowDismissedMethod.setAccessible(true);
				// Tells the IMM this activity's window is gone. It is skipped when the decor view
				// has no window token.
				windowDismissedMethod.invoke(inputService, windowToken);
			}

			if (!isM) {
				Method startGettingWindowFocusMethod = InputMethodManager.class.getDeclaredMethod("startGettingWindowFocus", View.class);
				startGettingWindowFocusMethod.setAccessible(true);
				startGettingWindowFocusMethod.invoke(inputService, new Object[]{null});
			}

			Field servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
			servedViewField.setAccessible(true);
			// With selfOnly, a served view is cleared only if it resolves to this activity.
			// Otherwise it is cleared unconditionally.
			clearLeakedField(servedViewField, inputService, activity, selfOnly);

			Field nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
			nextServedViewField.setAccessible(true);
			clearLeakedField(nextServedViewField, inputService, activity, selfOnly);

			// mLastSrvView exists only on some ROMs. A missing field is tolerated.
			if (RomUtils.hasLastSrvView()) {
				try {
					Field mLastSrvViewField = InputMethodManager.class.getDeclaredField("mLastSrvView");
					mLastSrvViewField.setAccessible(true);
					clearLeakedField(mLastSrvViewField, inputService, activity, selfOnly);
				} catch (NoSuchFieldException e) {
					// Ignore; the field may not exist on this device
                }
			}
			Logger.d("InputMethodManagerUtil", "fix memeory leak done " + activity);

		} catch (Throwable td) {
			Logger.d("InputMethodManagerUtil", "fix memory leak exception: " + td);
		}
	}

	/**
	 * IMM may retain a reference to a focused view. Clear the given field.
	 *
	 * @param field
	 *            The IMM field to clear.
	 * @param inputMethodManager
	 *            An instance of {@link InputMethodManager}.
	 * @param destContext
	 *            The context of the destroyed activity.
	 * @param selfOnly
	 *            If true, we only clear the field if it points to a view that its activity context is our activity, in other
	 *            words, if it is attached to this activity. Otherwise the field is always cleared.
	 */
	private static void clearLeakedField(Field field, Object inputMethodManager, Activity destContext, boolean selfOnly)
			throws Throwable {

		if (selfOnly) {
			if (isViewOwnedBy(field.get(inputMethodManager), destContext)) {
				field.set(inputMethodManager, null);
			}
		} else {
			field.set(inputMethodManager, null);
		}
	}

	/**
	 * If {@code owner} is a view, check whether it is attached to {@code activity}.
	 */
	private static boolean isViewOwnedBy(Object owner, Activity activity) {
		return owner instanceof View && activity != null && getActivityOfView((View) owner) == activity;
	}

	private static Activity getActivityOfView(View view) {
		Context context = (view != null) ? view.getContext() : null;
		// Unwraps ContextWrapper layers until an Activity is found. It gives null for a null view
		// or a non-wrapper base.
		while (context != null) {
			if (context instanceof Activity) {
				return ((Activity) context);
			}

			if (!(context instanceof ContextWrapper)) {
				Logger.w("InputMethodManagerUtil", "find non-ContextWrapper in view: " + context);
				break;
			}

			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}
}
