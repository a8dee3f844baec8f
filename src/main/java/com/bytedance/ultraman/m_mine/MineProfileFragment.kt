/*
 * Profile fragment with no members of its own; all behavior comes from KyBaseFragment.
 */
package com.bytedance.ultraman.m_mine

import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment

class MineProfileFragment : KyBaseFragment() {
    companion object
}
