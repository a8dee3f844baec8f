/*
 * Base fragment that tracks view, resume and destroy state in boolean flags and passes lifecycle
 * events on to FragmentLifecycleListener entries. Each lifecycle override calls the superclass
 * first, then updates its flags, then notifies listeners, so listeners see the flags already
 * changed. onDestroy notifies listeners one last time and empties the collection.
 */
package com.bytedance.ies.uikit.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.common.utility.collection.ListenerCollection;

public abstract class AbsFragment extends Fragment {
	protected boolean viewCreated;
	/**
	 * Set in onResume and cleared only in onStop, not in onPause, so isFragmentResumed stays true
	 * while the fragment is paused but not yet stopped.
	 */
	protected boolean resumed;
	protected boolean destroyed;
	protected boolean userVisible = true;
	private ListenerCollection<FragmentLifecycleListener> lifecycleListeners =
			new ListenerCollection<FragmentLifecycleListener>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resetting here clears the destroyed flag that onDestroy may have set on this same
		// instance.
		resumed = false;
		viewCreated = false;
		destroyed = false;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewCreated = true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (outState != null) {
			// A marker entry is written into any non-null bundle before the superclass saves its
			// own state.
			outState.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
		}
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
		if (!lifecycleListeners.isEmpty()) {
			// Null entries in the collection are skipped rather than invoked.
			for (FragmentLifecycleListener ll : lifecycleListeners) {
				if (ll != null) {
					ll.onFragmentResume();
				}
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (!lifecycleListeners.isEmpty()) {
			for (FragmentLifecycleListener ll : lifecycleListeners) {
				if (ll != null) {
					ll.onFragmentPause();
				}
			}
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		resumed = false;
		if (!lifecycleListeners.isEmpty()) {
			for (FragmentLifecycleListener ll : lifecycleListeners) {
				if (ll != null) {
					ll.onFragmentStop();
				}
			}
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		viewCreated = false;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		viewCreated = false;
		destroyed = true;
		if (!lifecycleListeners.isEmpty()) {
			for (FragmentLifecycleListener ll : lifecycleListeners) {
				if (ll != null) {
					ll.onFragmentDestroy();
				}
			}
			// Emptied after the destroy callback so no listener is kept or notified after the
			// fragment is destroyed.
			lifecycleListeners.clear();
		}
	}

	public boolean isFragmentResumed() {
		return resumed;
	}

	public boolean isViewCreated() {
		return viewCreated;
	}

}
