package com.bytedance.ies.xbridge.base.runtime.depend

import com.bytedance.ies.xbridge.model.context.ContextHolder

/** Tells a container's id (x.getContainerID). */
interface IHostFrameworkDepend {
    /** By default a container has no id. */
    fun getContainerID(contextHolder: ContextHolder?): String? = null
}
