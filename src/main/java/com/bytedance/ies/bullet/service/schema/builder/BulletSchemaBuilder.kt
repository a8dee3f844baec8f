/*
 * Builds a URI with scheme and authority both set to "bullet". It fills a BulletSchemaParams
 * through chainable setters, and each setter returns this builder so calls can be strung together.
 */
package com.bytedance.ies.bullet.service.schema.builder

import android.net.Uri
import com.bytedance.ies.bullet.service.schema.param.BulletSchemaParams
import com.bytedance.ies.bullet.service.schema.param.parts.BaseUriBuilder

class BulletSchemaBuilder : BaseUriBuilder(Uri.Builder().scheme("bullet").authority("bullet")) {

    override val schema: BulletSchemaParams = BulletSchemaParams()

    fun withPackages(packages: List<String>) = apply {
        schema.packages.value = packages
    }

    fun withUri(uri: Uri) = apply {
        schema.uri.value = uri
    }
}
