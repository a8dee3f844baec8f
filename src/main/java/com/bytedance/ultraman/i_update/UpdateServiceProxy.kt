/*
 * Forwards IUpdateService calls to the ServiceManager implementation, looked up once on first use;
 * UpdateSdkInitTask calls init through it.
 */
package com.bytedance.ultraman.i_update

import com.bytedance.news.common.service.manager.ServiceManager

object UpdateServiceProxy : IUpdateService {

    private val delegate: IUpdateService = ServiceManager.getService(IUpdateService::class.java)

    override fun init() {
        delegate.init()
    }

    override fun checkIfUpdate(forceShowView: Boolean) {
        delegate.checkIfUpdate(forceShowView)
    }

    override fun ifNeedUpdate() = delegate.ifNeedUpdate()

}
