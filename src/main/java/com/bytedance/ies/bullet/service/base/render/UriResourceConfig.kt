package com.bytedance.ies.bullet.service.base.render

import android.net.Uri

/** A container's resource given by its uri. */
data class UriResourceConfig(val uri: Uri) : ResourceConfig
