package com.bytedance.mivezo.hybrid.xbridge.depend

import com.bytedance.ies.xbridge.base.runtime.depend.IHostFrameworkDepend
import com.bytedance.ies.xbridge.contract.a_2
import com.bytedance.ies.xbridge.model.a.c_2

class HostFrameworkDependImpl : IHostFrameworkDepend {
    /**
     * An a_2 held by contextHolder supplies the id. A null holder or a missing a_2 falls back to
     * the interface default.
     */
    override fun getContainerID(contextHolder: c_2?): String? {
        val idProvider = contextHolder?.a(a_2::class.java)
        if (idProvider != null) {
            return idProvider.a()
        }
        return super.getContainerID(
            contextHolder
        )
    }

}
