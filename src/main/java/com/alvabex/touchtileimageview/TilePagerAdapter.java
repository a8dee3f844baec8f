package com.alvabex.touchtileimageview;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter whose pages hold image views; FixScrollJumpViewPager hosts it.
 */
public abstract class TilePagerAdapter extends PagerAdapter {
}
