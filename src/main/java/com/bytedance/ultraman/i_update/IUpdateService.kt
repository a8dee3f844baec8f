/*
 * Declares the update service: init, an update check and a need-update query.
 */
package com.bytedance.ultraman.i_update

import androidx.annotation.Keep
import com.bytedance.news.common.service.manager.IService

@Keep
interface IUpdateService : IService {

    fun init()

    fun checkIfUpdate(forceShowView: Boolean)

    fun ifNeedUpdate(): Boolean

}
