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
     * A host[:port] that replaces both hosts, e.g. a server on this machine ("127.0.0.1:8090"),
     * reached over plain http/ws. Set from the system property "anydoor.host" or by the app.
     */
    @JvmStatic
    var localHost: String? = System.getProperty("anydoor.host")

    /** https, or http for a local host. */
    @JvmStatic
    val scheme: String
        get() = if (localHost.isNullOrEmpty()) "https" else "http"

    /**
     * US and SG builds share the SG proxy host; only CN gets its own.
     */
    @JvmStatic
    val proxyHost: String
        get() = localHost.takeUnless { it.isNullOrEmpty() } ?: when (AnyDoorManager.outDepend.getAppType()) {
            AppType.CN -> Proxy.CN
            AppType.US, AppType.SG -> Proxy.SG
        }

    /**
     * US and SG builds both use the US preview host, so AdPreview.SG is never returned here.
     */
    @JvmStatic
    val previewHost: String
        get() = localHost.takeUnless { it.isNullOrEmpty() } ?: when (AnyDoorManager.outDepend.getAppType()) {
            AppType.CN -> AdPreview.CN
            AppType.US, AppType.SG -> AdPreview.US
        }

    /**
     * HTTPS (plain HTTP for a local host) with no trailing slash, so callers must add a path
     * starting with "/".
     */
    @JvmStatic
    val proxyBaseUrl: String
        get() = "$scheme://$proxyHost"

    @JvmStatic
    val previewBaseUrl: String
        get() = "$scheme://$previewHost"

    /** The long connection's base: wss, or ws for a local host. */
    @JvmStatic
    val wsBaseUrl: String
        get() = "${if (scheme == "https") "wss" else "ws"}://$proxyHost"
}
