/*
 * It takes no arguments, so the settled value is not passed to the listener.
 */
package com.bytedance.mivezo.uikits.widgets.picker;

/** Told each time a picker's centre row settles on a new value while sound effects are on. */
public interface SettleListener {
    void onSettle();
}
