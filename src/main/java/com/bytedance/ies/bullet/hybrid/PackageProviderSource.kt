/*
 * Supplies the schema parameter list for a package, given a ServiceContainer.
 */
package com.bytedance.ies.bullet.hybrid

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.service.schema.param.SchemaParams

interface PackageProviderSource {
    fun getPackageProviders(providerFactory: ServiceContainer): List<SchemaParams>
}
