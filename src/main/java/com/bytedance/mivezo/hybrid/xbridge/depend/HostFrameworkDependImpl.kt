/*
 * Answers a container's id from the call context, taking it from an Identifiable stored in the
 * ContextHolder.
 */
package com.bytedance.mivezo.hybrid.xbridge.depend

import com.bytedance.ies.xbridge.base.runtime.depend.IHostFrameworkDepend
import com.bytedance.ies.xbridge.contract.Identifiable
import com.bytedance.ies.xbridge.model.context.ContextHolder

class HostFrameworkDependImpl : IHostFrameworkDepend {
    override fun getContainerID(contextHolder: ContextHolder?): String? {
        val idProvider = contextHolder?.get(Identifiable::class.java)
        if (idProvider != null) {
            return idProvider.id
        }
        // A null holder or no Identifiable entry leaves the answer to the interface's default.
        return super.getContainerID(
            contextHolder
        )
    }

}
