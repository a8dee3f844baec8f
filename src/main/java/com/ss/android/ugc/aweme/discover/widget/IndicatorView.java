/*
 * Is an indicator view that adds nothing to ViewPagerIndicatorLayout and only gives it this name.
 */
package com.ss.android.ugc.aweme.discover.widget;

import com.ss.android.ugc.aweme.shortvideo.ui.ViewPagerIndicatorLayout;

public class IndicatorView extends ViewPagerIndicatorLayout {
}
