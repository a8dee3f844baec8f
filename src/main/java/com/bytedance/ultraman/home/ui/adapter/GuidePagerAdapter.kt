/*
 * Pages a list of PageInfo entries made by Builder, with positions in add order. Each position's
 * fragment comes from its factory, and every fragment the pager instantiates is recorded by page
 * name so getFragment can return it later.
 */
package com.bytedance.ultraman.home.ui.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class GuidePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Insertion-ordered and keyed by page name, so getFragment(0) returns page 1's fragment if
     * page 1 was instantiated first, and throws when pos is not below the number recorded.
     */
    private val fragments = mutableMapOf<String, Fragment>()
    /**
     * Only Builder.build sets this; an adapter made through the constructor alone throws on
     * getCount.
     */
    private lateinit var pageInfos: List<PageInfo>

    fun getFragment(pos: Int): Fragment = fragments.values.elementAt(pos)

    override fun getCount(): Int = pageInfos.size

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so a
     * restored fragment skips the factory.
     */
    override fun getItem(position: Int): Fragment = pageInfos[position].factory.createFragment()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Recording here rather than in getItem also captures fragments the FragmentManager
        // restored; a repeated name replaces the value but keeps its first map position.
        return super.instantiateItem(container, position).also {
            if (it is Fragment) {
                fragments[pageInfos[position].name] = it
            }
        }
    }

    class Builder {
        private val pageInfos = mutableListOf<PageInfo>()

        fun add(name: String, factory: FragmentFactory): Builder {
            pageInfos.add(PageInfo(factory, name))
            return this
        }

        fun build(fm: FragmentManager) = GuidePagerAdapter(fm).also {
            // Shares the builder's list, so add calls after build also change this adapter's
            // pages.
            it.pageInfos = pageInfos
        }

    }
}
