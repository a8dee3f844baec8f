/*
 * Each factory builds its view in the context it is given; a subclass overrides only the states it
 * wants to show.
 */
package com.bytedance.ies.bullet.ui.common.view

import android.content.Context
import android.view.View

/** The views a container shows around its page: while loading and on error (none by default). */
open class ContainerViewProvider {
    open fun createLoadingView(context: Context): View? = null
    open fun createErrorView(context: Context): View? = null
}
