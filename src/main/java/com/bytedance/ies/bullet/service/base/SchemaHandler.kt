/*
 * The router service contract: given a context, a schema and a container config, it reports
 * whether this handler opened the schema.
 */
package com.bytedance.ies.bullet.service.base

import android.content.Context
import android.net.Uri
import com.bytedance.ies.bullet.service.base.container.BulletService
import com.bytedance.ies.bullet.service.base.container.ContainerConfig

/** Opens a container schema (a bullet's router service); false when this handler cannot. */
interface SchemaHandler : BulletService {
    fun handleSchema(context: Context, schema: Uri, config: ContainerConfig): Boolean
}
