/*
 * Custom view pager that adds nothing to ScrollableViewPager and simply passes its two constructor
 * forms through.
 */
package com.bytedance.ultraman.home.ui.widget

import android.content.Context
import android.util.AttributeSet

class TeenMainScrollableViewPager : ScrollableViewPager {

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)
}
