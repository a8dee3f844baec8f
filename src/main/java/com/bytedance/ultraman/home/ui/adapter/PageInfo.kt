/*
 * Pairs a page's fragment factory with the name that GuidePagerAdapter uses as its fragment key.
 */
package com.bytedance.ultraman.home.ui.adapter

internal class PageInfo constructor(val factory: FragmentFactory, val name: String)
