/*
 * Returns the container ID supplied by the host framework dependency, preferring the method's own
 * dependency lookup over the HostDepends singleton. A missing dependency and a null ID are both
 * reported with code 0 and the same message, so a caller cannot tell the two cases apart.
 */
package com.bytedance.ies.xbridge.f.b

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends
import com.bytedance.ies.xbridge.base.runtime.depend.IHostFrameworkDepend
import com.bytedance.ies.xbridge.method.base.ContainerIdBaseMethod
import com.bytedance.ies.xbridge.f.c.ContainerIdResult
import com.bytedance.ies.xbridge.model.params.AppInfoParams

class ContainerIdMethod : ContainerIdBaseMethod() {
    private fun getHostFrameworkDepend() : IHostFrameworkDepend? {
        // The elvis chain moves to the singleton when getDependency returns null or its
        // hostFrameworkDepend is null.
        return getDependency(HostDepends::class.java)?.hostFrameworkDepend ?: HostDepends.getInstance()?.hostFrameworkDepend
    }

    override fun handle(params: AppInfoParams?, callback: ContainerIdCallback, type: BridgeType) {
        val containerDepend = getHostFrameworkDepend()
        if (containerDepend != null) {
            val containerId = containerDepend.getContainerID(contextHolder)
            if (containerId != null) {
                val result = ContainerIdResult()
                result.containerID = containerId
                callback.onSuccess(result)
            } else {
                callback.onFailure(0, "getContainerID not implemented in ContainerDepend")
            }
        } else {
            callback.onFailure(0, "getContainerID not implemented in ContainerDepend")
        }
    }
}
