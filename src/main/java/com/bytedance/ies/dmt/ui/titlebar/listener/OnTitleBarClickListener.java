/*
 * AbsTitleBar calls these with the clicked view, and only while a listener is set.
 */
package com.bytedance.ies.dmt.ui.titlebar.listener;

import android.view.View;

/** Clicks on a title bar's start (back) button and end button. */
public interface OnTitleBarClickListener {
    void onBackClick(View view);

    void onEndBtnClick(View view);
}
