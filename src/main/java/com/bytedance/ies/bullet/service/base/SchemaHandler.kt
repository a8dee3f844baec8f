package com.bytedance.ies.bullet.service.base

import android.content.Context
import android.net.Uri
import com.bytedance.ies.bullet.service.base.container.ContainerConfig

/** Opens a container schema; false when this handler cannot. */
interface SchemaHandler {
    fun handleSchema(context: Context, schema: Uri, config: ContainerConfig): Boolean
}
