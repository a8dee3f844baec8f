/*
 * Callbacks a fragment listener receives on resume, pause, stop and destroy.
 */
package com.bytedance.ies.uikit.base;

public interface FragmentLifecycleListener {
	void onFragmentResume();
	void onFragmentPause();
	void onFragmentStop();
	void onFragmentDestroy();
}
