package com.bytedance.ies.dmt.ui.widget;

/**
 * Two styles for empty view: {@link #SOLID} and {@link #BORDER}
 */
public enum BackgroundStyle {
    /**
     * Filled style.
     */
    SOLID,
    /**
     * Outlined style.
     */
    BORDER
}
