/*
 * Pair of callbacks that signal a page has been shown or hidden.
 */
package com.bytedance.ultraman.m_discovery.listener

interface VisibilityListener {
    fun onPageShow()
    fun onPageHide()
}
