/*
 * Declares the service contract that supplies the personal profile fragment class, possibly null.
 */
package com.bytedance.mivezo.i_mine

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.IService

@Keep
interface IMineService : IService {

    fun getMineProfileFragmentClass(): Class<out Fragment>?
}
