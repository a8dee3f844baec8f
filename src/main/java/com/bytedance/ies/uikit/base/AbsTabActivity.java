/*
 * Base tab activity that passes tab switches from a FragmentTabHost on to the fragments involved,
 * and runs a stop sequence with an extra pre-draw dispatch. A tab host given tabChangeListener
 * calls onTabChanged, which notifies fragments implementing TabSelectionListener. onStop goes
 * through the static stopAndPreDraw, which calls back into stopInternal for the real superclass
 * stop.
 */
package com.bytedance.ies.uikit.base;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.uikit.tabhost.FragmentTabHost;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class AbsTabActivity extends AbsActivity {

	protected String currentTabTag = null;
	protected Map<String, WeakReference<View>> viewCache =
			new HashMap<String, WeakReference<View>>();
	
	protected final FragmentTabHost.OnTabSwitchListener tabChangeListener = new FragmentTabHost.OnTabSwitchListener() {

		@Override
		public void onTabSwitched(String tabId, Fragment oldFragment, Fragment newFragment) {
			onTabChanged(tabId, oldFragment, newFragment);
		}
		
	};
	

	@Override
	protected void onStop() {
		stopAndPreDraw(AbsTabActivity.this);
	}

	/**
	 * The new fragment gets onTabSelected before the old one gets onTabUnselected; null fragments
	 * and those not implementing TabSelectionListener are left out.
	 */
	protected void onTabChanged(String tabId, Fragment oldFragment, Fragment newFragment) {
		if (newFragment != null && newFragment instanceof TabSelectionListener) {
			((TabSelectionListener)newFragment).onTabSelected();
		}
		if (oldFragment != null && oldFragment instanceof TabSelectionListener) {
			((TabSelectionListener)oldFragment).onTabUnselected();
		}
	}

	/**
	 * Public entry to the superclass onStop, needed because the static stopAndPreDraw cannot call
	 * super itself.
	 */
	public void stopInternal() {
        super.onStop();
    }

	public static void stopAndPreDraw(AbsTabActivity activity) {
	    activity.stopInternal();
	    // The pre-draw dispatch runs only when EnterTransitionCrashOptimizer has a context and the
	    // platform is API 21 or newer; any Throwable from it is swallowed so it cannot escape from
	    // onStop.
	    if (EnterTransitionCrashOptimizer.getContext() != null) {
            if (Build.VERSION.SDK_INT >= 21) {
                try {
                    Activity context = activity;
                    context.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                } catch (Throwable t) {
                }
            }
        }
    }
}
