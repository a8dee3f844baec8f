/*
 * Callback that hands its implementer a new int value through one method.
 */
package com.bytedance.ies.dmt.ui.common;

public interface IntListener {
    void onValueChanged(int i);
}
