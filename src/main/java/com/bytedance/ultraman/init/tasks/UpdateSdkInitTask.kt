/*
 * Runs the update service's init through UpdateServiceProxy, performing its lookup if not done
 * yet.
 */
package com.bytedance.ultraman.init.tasks

import com.bytedance.lego.init.task.InitTask
import com.bytedance.ultraman.i_update.UpdateServiceProxy

class UpdateSdkInitTask : InitTask() {
    override fun run() {
        (UpdateServiceProxy.init())
    }
}
