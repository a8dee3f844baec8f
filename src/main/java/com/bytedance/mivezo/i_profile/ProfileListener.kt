/*
 * Profile event callbacks: onEnterAweme defaults to a no-op, and onAction must be implemented.
 */
package com.bytedance.mivezo.i_profile

import com.bytedance.ultraman.basemodel.Aweme

interface ProfileListener {

    /**
     * 进入 video
     */
    fun onEnterAweme(enterAweme: Aweme) {

    }

    fun onAction()
}
