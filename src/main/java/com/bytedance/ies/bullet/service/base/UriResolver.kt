/*
 * Maps one Uri to another through a single resolve call.
 */
package com.bytedance.ies.bullet.service.base

import android.net.Uri

interface UriResolver {
    fun resolve(uri: Uri) : Uri
}
