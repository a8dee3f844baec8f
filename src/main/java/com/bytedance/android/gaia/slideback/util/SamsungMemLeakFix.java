/*
 * Clears references that Samsung services keep to a finishing activity. fixSamsungLeaks first
 * checks the brand, then runs four fixers in turn. Each fixer checks the version and manufacturer
 * again. It then reads a private context field of a service by reflection and resolves it with
 * getActivityFromContext. Only when that context is the given activity does it replace the field
 * with the application or null. Each fixer catches its own errors, so one failing lookup does not
 * stop the rest.
 */
package com.bytedance.android.gaia.slideback.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 Clearing potential leaks on Samsung devices.

 It always checks for activity refs and only replaces them when the ref is to the input Activity.
 */
public final class SamsungMemLeakFix {
	
	/**
	 * Returns true when the brand is empty or is not samsung in any letter case. If reading the
	 * brand throws, it returns false, so the fixes still run.
	 */
	private static boolean isNotSamsung() {
		try {
			return TextUtils.isEmpty(Build.BRAND) || !Build.BRAND.equalsIgnoreCase("samsung");
		} catch (Throwable e) {
			if (Logger.debug()) {
				Logger.e("SamsungMemLeakFix", "Error in fixing Samsung mem leak: Brand check", e);
			}
		}
		return false;
	}
	
	private static void fixSemClipboardManager(Activity activity) {
		try {
			// A second check requires API 23 (M) or later and a manufacturer string exactly equal
			// to lowercase samsung; otherwise nothing is touched.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !Build.MANUFACTURER.equals("samsung")) {
				return;
			}
			//look up the Samsung service class by name
			Object mgr = activity.getSystemService(Class.forName("com.samsung.android.content.clipboard.SemClipboardManager"));
			// getDeclaredField searches only the runtime class itself, so an inherited field is
			// not found and the catch below ends this fixer.
			Field field = mgr.getClass().getDeclaredField("mContext");
			field.setAccessible(true);
			//check if the context in the clipboard is the destroyed activity
			Object value = field.get(mgr);
			Activity activity2 = getActivityFromContext(value);
			if (activity2 == activity) {
				// The field is swapped for the application rather than set to null, so it still
				// holds a Context.
				field.set(mgr, activity.getApplication());
			}
		} catch (Throwable e) {
			if (Logger.debug()) {
				Logger.e("SamsungMemLeakFix", "Error in fixing Samsung mem leak: SemClipboardManager", e);
			}
		}
	}
	
	private static void fixCocktailBarManager(Activity activity) {
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !Build.MANUFACTURER.equals("samsung")) {
				return;
			}
			//look up the Samsung service class by name
			Object semClipboardManager = activity.getSystemService(Class.forName("com.samsung.android.content.clipboard.SemClipboardManager"));
			//find the CocktailBarManager
			Field cocktailBarManager = semClipboardManager.getClass().getDeclaredField("mCocktailBarManager");
			cocktailBarManager.setAccessible(true);
			Object cbmObj = cocktailBarManager.get(semClipboardManager);
			//find the mContext field in CocktailBarManager
			Field contextField = cbmObj.getClass().getSuperclass().getDeclaredField("mContext");
			contextField.setAccessible(true);
			Object obj = contextField.get(cbmObj);
			//find the mOuterContext in CocktailBarManagers mContext
			Field decorContextField = obj.getClass().getDeclaredField("mOuterContext");
			decorContextField.setAccessible(true);
			Object value = decorContextField.get(obj);
			Activity activity2 = getActivityFromContext(value);

			if (activity2 == activity) {
				// Here the matching field is set to null, not to the application.
				contextField.set(cbmObj, null);
			}
		} catch (Throwable e) {
			if (Logger.debug()) {
				Logger.e("SamsungMemLeakFix", "Error in fixing Samsung mem leak: CocktailBarManager", e);
			}
		}
	}
	
	private static void fixPersonaManager(Activity activity) {
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !Build.MANUFACTURER.equals("samsung")) {
				return;
			}
			//look up the Samsung service class by name
			Object semClipboardManager = activity.getSystemService(Class.forName("com.samsung.android.content.clipboard.SemClipboardManager"));
			//find the mPersonaManager and clear if needed
			Field personaManager = semClipboardManager.getClass().getDeclaredField("mPersonaManager");
			personaManager.setAccessible(true);
			Object pmObj = personaManager.get(semClipboardManager);
			//get mContext in PersonaManager
			Field contextField = pmObj.getClass().getDeclaredField("mContext");
			contextField.setAccessible(true);
			Object obj = contextField.get(pmObj);
			//get mOuterContext in PersonaManager mContext
			Field decorContextField = obj.getClass().getDeclaredField("mOuterContext");
			decorContextField.setAccessible(true);
			Object value = decorContextField.get(obj);
			Activity activity2 = getActivityFromContext(value);
			if (activity2 == activity) {
				contextField.set(pmObj, null);
			}
		} catch (Throwable e) {
			if (Logger.debug()) {
				Logger.e("SamsungMemLeakFix", "Error in fixing Samsung mem leak: PersonaManager", e);
			}
		}
	}
	
	private static void fixEmergencyManager(Activity activity) {
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !Build.MANUFACTURER.equals("samsung")) {
				return;
			}
			//look up the Samsung service class by name
			Class<?> emergencyManagerClass = Class.forName("com.samsung.android.emergencymode.SemEmergencyManager");
			// getInstance is called with a null receiver, as a static method, taking the activity
			// as its context; the manager it returns is then checked.
			Method getInstance = emergencyManagerClass.getMethod("getInstance", Context.class);
			Object emergencyManager = getInstance.invoke(null, activity);
			//get mContext in EmergencyManager
			Field contextField = emergencyManager.getClass().getDeclaredField("mContext");
			contextField.setAccessible(true);
			Object obj = contextField.get(emergencyManager);
			Activity activity2 = getActivityFromContext(obj);
			if (activity2 == activity) {
				// Like the clipboard fixer, this one restores the application context instead of
				// clearing the field.
				contextField.set(emergencyManager, activity.getApplication());
			}
		} catch (Throwable e) {
			if (Logger.debug()) {
				Logger.e("SamsungMemLeakFix", "Error in fixing Samsung mem leak: SemEmergencyManager", e);
			}
		}
	}


    /**
	 * Used by {@link InputMethodLeakFixer#fixMemoryLeak(Activity, boolean)}.
	 */
    public static void fixSamsungLeaks(final Activity activity) {
        //only Samsung devices are handled
        if (isNotSamsung()) {
            // Brands other than samsung skip all four fixers.
            return;
        }
        // Each fixer catches its own Throwable, so this order only decides which runs first, not
        // whether the later ones run.
        fixSemClipboardManager(activity);
        fixCocktailBarManager(activity);
        fixPersonaManager(activity);
        fixEmergencyManager(activity);
    }
	
	/**
	 * Walks a context chain to an activity. It returns null for input that is not a Context, for
	 * an Application, and for a context that is not a ContextWrapper. Each ContextWrapper is
	 * unwrapped through getBaseContext.
	 */
	private static Activity getActivityFromContext(Object obj) {
		if (!(obj instanceof Context)) {
			return null;
		}
		Context context = (Context) obj;
		while (context != null) {

			// For a DecorContext, the activity is taken from its window: the result of getContext
			// on mPhoneWindow is cast to Activity. If any step throws, the trace is printed and
			// the checks below continue.
			if (obj.getClass().getName().contains("com.android.internal.policy.DecorContext")) {
				try {
					Field field = obj.getClass().getDeclaredField("mPhoneWindow");
					field.setAccessible(true);
					Object phoneWindowObject = field.get(obj);
					Method getContext = phoneWindowObject.getClass().getMethod("getContext");
					return (Activity) getContext.invoke(phoneWindowObject);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (context instanceof Activity) {
				return ((Activity) context);
			} else if (context instanceof Application) {
				return null;
			} else if (context instanceof ContextWrapper) {
				context = ((ContextWrapper) context).getBaseContext();
			} else {
				return null;
			}
		}
		return null;
	}
}
