/*
 * A single-method callback, with no arguments or result, that signals one action.
 */
package com.bytedance.ultraman.home.ui.widget;

public  interface Callback2 {
    void onAction();
}
