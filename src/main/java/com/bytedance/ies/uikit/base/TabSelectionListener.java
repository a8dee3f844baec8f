/*
 * Callbacks a tab's fragment receives when it becomes the selected tab or stops being it.
 */
package com.bytedance.ies.uikit.base;

public interface TabSelectionListener {
	void onTabUnselected();
	void onTabSelected();
}
