package com.ss.android.anywheredoor.constant

import com.ss.android.anywheredoor_api.constant.AppType
import com.ss.android.anywheredoor_api.core.AnyDoorManager

/**
 * Hosts are picked per app region at each read, so a change to appType takes effect on the next
 * access.
 */
object AnyDoorHost {
    object Proxy {
        const val CN = "proxy-cn.example"
        const val SG = "proxy-sg.example"
    }

    object AdPreview {
        const val CN = "preview-cn.example"
        const val SG = "preview-sg.example"
        const val US = "preview-us.example"
    }

    /**
     * US and SG builds share the SG proxy host; only CN gets its own.
     */
    @JvmStatic
    val proxyHost: String
        get() = when (AnyDoorManager.outDepend.appType) {
            AppType.CN -> Proxy.CN
            AppType.US, AppType.SG -> Proxy.SG
        }

    /**
     * US and SG builds both use the US preview host, so AdPreview.SG is never returned here.
     */
    @JvmStatic
    val previewHost: String
        get() = when (AnyDoorManager.outDepend.appType) {
            AppType.CN -> AdPreview.CN
            AppType.US, AppType.SG -> AdPreview.US
        }

    /**
     * Always HTTPS with no trailing slash, so callers must add a path starting with "/".
     */
    @JvmStatic
    val proxyBaseUrl: String
        get() = "https://$proxyHost"

    @JvmStatic
    val previewBaseUrl: String
        get() = "https://$previewHost"
}
