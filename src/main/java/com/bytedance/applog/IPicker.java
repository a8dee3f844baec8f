/*
 * Callback mapping an Activity to the page-name string it returns.
 */
package com.bytedance.applog;

import android.app.Activity;

/** Picks the page name AppLog records for an Activity (see InitConfig.setPicker). */
public interface IPicker {
    String pageName(Activity activity);
}
