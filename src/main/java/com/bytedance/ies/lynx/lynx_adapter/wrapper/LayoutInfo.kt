/*
 * Stores a wrap flag and an optional text Layout, both private without accessors.
 */
package com.bytedance.ies.lynx.lynx_adapter.wrapper

import android.text.Layout

class LayoutInfo(private var wrapText: Boolean = false, private var layout: Layout? = null)
