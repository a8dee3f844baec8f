/*
 * Declares the service contract that supplies the intelligent module's fragment class, possibly
 * null.
 */
package com.bytedance.mivezo.i_intelligent

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.IService

@Keep
interface IIntelligentService: IService {
    fun provideIntelligentFragmentClass(): Class<out Fragment>?
}
