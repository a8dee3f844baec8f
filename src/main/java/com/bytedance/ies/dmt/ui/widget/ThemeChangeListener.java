/*
 * Declares the one call through which a status view receives and redraws its whole display state.
 */
package com.bytedance.ies.dmt.ui.widget;

/**
 * A status view that is given its whole display state at once (texts, icon, button) and draws it
 * in the theme in force; it is given it again when the theme changes.
 */
public interface ThemeChangeListener {
    void setStatus(EmptyViewStatus status);
}
