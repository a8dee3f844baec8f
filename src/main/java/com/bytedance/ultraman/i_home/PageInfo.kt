/*
 * Holds one pager page's description for the pager and ScrollSwitchViewModel, open so callers may
 * subclass it; Java code reads fragmentClass, name and arguments as plain fields.
 */
package com.bytedance.ultraman.i_home

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * One page of a switchable pager: the fragment class made for it, its name (the key the pager and
 * [com.bytedance.ultraman.i_home.viewmodel.ScrollSwitchViewModel] find it by), the slot it fills
 * (pages with the same position share a slot, one shown at a time), its width as a share of the
 * pager, and the arguments handed to the fragment.
 */
open class PageInfo(
    @JvmField val fragmentClass: Class<out Fragment>,
    @JvmField val name: String,
    val position: Int,
    val width: Float,
    @JvmField val arguments: Bundle?
) {
    /**
     * Always the name; there is no separate key value.
     */
    val key: String
        get() = name
}
