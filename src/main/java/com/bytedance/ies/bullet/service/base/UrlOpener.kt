/*
 * Service that opens a Uri in a Context. Options default to a fresh LoadOptions, and the call
 * returns a Boolean.
 */
package com.bytedance.ies.bullet.service.base

import android.content.Context
import android.net.Uri
import com.bytedance.ies.bullet.service.base.container.BulletService
import com.bytedance.ies.bullet.service.base.routing.options.LoadOptions

interface UrlOpener : BulletService {
    fun open(
        context: Context,
        uri: Uri,
        options: LoadOptions = LoadOptions()
    ): Boolean
}
