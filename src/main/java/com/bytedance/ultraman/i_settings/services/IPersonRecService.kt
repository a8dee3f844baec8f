/*
 * Declares the personal-recommendation service: a status query plus adding and removing
 * PersonRecChangeListener callbacks, obtained through ServiceManager.
 */
package com.bytedance.ultraman.i_settings.services

import androidx.annotation.Keep
import com.bytedance.news.common.service.manager.IService
import com.bytedance.ultraman.i_settings.PersonRecChangeListener

@Keep
interface IPersonRecService : IService {

    fun queryPersonRecStatus()

    fun addPersonRecChangeListener(listener: PersonRecChangeListener)

    fun removePersonRecChangeListener(listener: PersonRecChangeListener)
}
