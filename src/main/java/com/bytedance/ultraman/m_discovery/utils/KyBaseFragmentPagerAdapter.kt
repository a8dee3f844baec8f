/*
 * Pager adapter over a replaceable list of fragments. Each fragment is keyed by its hashCode, and
 * its index is recorded in two maps so getItemPosition can tell the pager which pages moved or
 * vanished. setFragments drops the old fragments missing from the new list, swaps the list and
 * calls refreshPositions. refreshPositions refills one map, calls notifyDataSetChanged (which
 * queries getItemPosition), and only then refills the other. Because of that order, the two maps
 * differ only during the notify.
 */
package com.bytedance.ultraman.m_discovery.utils

import android.util.SparseIntArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment

/**
 * 这个类的封装，关键在于刷新Fragment的position，以正确应用ViewPager的notifyDataSetChanged。
 * 因为ViewPager的position由getItemPosition回调的Int决定，用来判断缓存的与之比较（未处理顺序）
 */
open class KyBaseFragmentPagerAdapter(
    private val fragmentManager: FragmentManager,
    private var fragments: List<KyBaseFragment>
) : FragmentPagerAdapter(fragmentManager) {


    /**
     * Keys are item ids truncated to Int, which is each fragment's hashCode; values are list
     * indices. Outside refreshPositions this map and previousPositions hold the same entries.
     */
    private val currentPositions = SparseIntArray() // Fragment —> Position
    private val previousPositions = SparseIntArray()

    /**
     * Both maps start from the initial list, so any fragment still present reports
     * POSITION_UNCHANGED before the first swap.
     */
    init {
        fillPositions(currentPositions)
        fillPositions(previousPositions)
    }

    /**
     * During notifyDataSetChanged, previousPositions already holds the new list's indices and
     * currentPositions the prior ones. Example: old [A, B, C], new [B, C]. A is not in the new
     * list and gets POSITION_NONE. B moved from 1 to 0 and also gets POSITION_NONE. Only a
     * fragment at the same index stays unchanged.
     */
    override fun getItemPosition(item: Any): Int {
        val hashCode = item.hashCode()
        previousPositions.get(hashCode, -1).let {
            val current = currentPositions.get(hashCode, -1)
            if (it == -1) {
                return POSITION_NONE
            }
            if (current != it) {
                return POSITION_NONE
            }
            // remain it
            return POSITION_UNCHANGED
        }
    }

    /**
     * Using the hashCode as the item id lets FragmentPagerAdapter find an attached fragment by
     * identity. fillPositions reads the same value back as an Int.
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Old fragments missing from the new list are removed and the transaction is run at once, so
     * the pager cannot reattach a stale instance by item id after the list is swapped.
     */
    fun setFragments(fragments: List<KyBaseFragment>) {
        val ft = fragmentManager.beginTransaction()
        this.fragments.filterNot { it in fragments }.forEach { ft.remove(it) }
        // Allowing state loss lets the removal run even after the manager saved state. The removal
        // is then not part of that saved state.
        ft.commitAllowingStateLoss()
        fragmentManager.executePendingTransactions()
        this.fragments = fragments
        refreshPositions()
    }

    private fun refreshPositions() {
        fillPositions(previousPositions)
        notifyDataSetChanged()
        fillPositions(currentPositions)
    }

    /**
     * Keys are not unique if two fragments share a hashCode; the later index then overwrites the
     * earlier one.
     */
    private fun fillPositions(array: SparseIntArray) {
        array.clear()
        for (index in 0 until fragments.size) {
            array.put(getItemId(index).toInt(), index)
        }
    }

}
