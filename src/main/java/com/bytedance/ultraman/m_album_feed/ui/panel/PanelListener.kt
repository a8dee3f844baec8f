/*
 * Callbacks for a panel opening and closing, plus a query for its open state.
 */
package com.bytedance.ultraman.m_album_feed.ui.panel

interface PanelListener {

    fun onPanelOpen()

    fun onPanelClose()

    /**
     * isOpen of panel.
     */
    fun isPanelOpen(): Boolean
}
