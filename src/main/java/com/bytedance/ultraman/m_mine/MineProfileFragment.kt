package com.bytedance.ultraman.m_mine

import com.bytedance.ultraman.scaffold.base.KyBaseFragment

/**
 * The empty companion object gives a place for static-style members.
 */
class MineProfileFragment : KyBaseFragment() {
    companion object
}
