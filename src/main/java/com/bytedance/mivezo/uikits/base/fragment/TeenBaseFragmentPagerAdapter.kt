/*
 * Supplies a fixed list of fragments to a FragmentPagerAdapter, using each fragment's hashCode as
 * its item id. Two position maps are filled from the list in init. getItemPosition reports
 * POSITION_UNCHANGED only when a fragment's id is found in both maps at the same position.
 * Otherwise it returns POSITION_NONE, which lets the pager drop that item.
 */
package com.bytedance.mivezo.uikits.base.fragment

import android.util.SparseIntArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

open class TeenBaseFragmentPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<KyBaseFragment>
) :
    FragmentPagerAdapter(fm) {

    private val fragmentManager: FragmentManager = fm
    private val itemIdPositions = SparseIntArray()
    private val cachedPositions = SparseIntArray()

    init {
        // Both maps are snapshots of the same list, so any fragment in it gets matching lookups.
        snapshotPositions(itemIdPositions)
        snapshotPositions(cachedPositions)
    }

    // Positions are keyed by the fragment's hash code, which is also its item id.
    override fun getItemPosition(item: Any): Int {
        val hashCode = item.hashCode()
        val correctNewPosition: Int = cachedPositions.get(hashCode, -1)
        if (correctNewPosition != -1) {
            val currentPosition: Int = itemIdPositions.get(hashCode, -1)
            if (currentPosition == correctNewPosition) {
                return POSITION_UNCHANGED
            }
        }
        return POSITION_NONE
    }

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
     * Maps each item id, narrowed back to Int, to its index; equal hash codes overwrite, and the
     * later index wins.
     */
    private fun snapshotPositions(sparseArray: SparseIntArray) {
        sparseArray.clear()
        for (i in 0 until fragments.size) {
            sparseArray.put(getItemId(i).toInt(), i)
        }
    }
}
