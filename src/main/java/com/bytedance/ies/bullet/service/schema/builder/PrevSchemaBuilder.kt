/*
 * Fills a PrevSchemaEngine on top of a caller-supplied Uri.Builder. Its chainable setters record
 * the previous URI and the previous kit type, and each returns this builder.
 */
package com.bytedance.ies.bullet.service.schema.builder

import android.net.Uri
import com.bytedance.ies.bullet.service.schema.param.PrevSchemaEngine
import com.bytedance.ies.bullet.service.schema.param.KitType
import com.bytedance.ies.bullet.service.schema.param.parts.BaseUriBuilder

class PrevSchemaBuilder(uriBuilder: Uri.Builder) : BaseUriBuilder(uriBuilder) {

    override val schema: PrevSchemaEngine = PrevSchemaEngine()

    fun withPrevUri(prevUri: Uri) = apply {
        schema.prevUri.value = prevUri
    }

    fun withPrevKitType(prevKitType: KitType) = apply {
        // Stores the constant's name, such as "LYNX", not the enum value itself.
        schema.prevKitType.value = prevKitType.name
    }
}
