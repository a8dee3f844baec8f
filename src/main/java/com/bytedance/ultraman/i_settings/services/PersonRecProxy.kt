/*
 * Forwards every IPersonRecService call unchanged to the implementation ServiceManager supplies,
 * so listeners are held and notified by that implementation.
 */
package com.bytedance.ultraman.i_settings.services

import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.i_settings.PersonRecChangeListener

object PersonRecProxy : IPersonRecService {
    /**
     * Looked up during object initialization; because the declared type is non-null, a null lookup
     * result throws on the first use of the object.
     */
    private val delegate: IPersonRecService = ServiceManager.getService(IPersonRecService::class.java)

    override fun queryPersonRecStatus() {
        delegate.queryPersonRecStatus()
    }

    override fun addPersonRecChangeListener(listener: PersonRecChangeListener) {
        return delegate.addPersonRecChangeListener(listener)
    }

    override fun removePersonRecChangeListener(listener: PersonRecChangeListener) {
        return delegate.removePersonRecChangeListener(listener)
    }

}
