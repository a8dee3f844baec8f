/*
 * The host implements this once and passes it to AnyDoorManager.init; AnyDoor then reads the
 * context, app info and cleanup hook from it on each use.
 */
package com.ss.android.anywheredoor_api.depend

import android.content.Context
import com.ss.android.anywheredoor_api.constant.AppType
import com.ss.android.anywheredoor_api.model.AnyDoorAppInfo

/** What AnyDoor needs from the host app; handed over in AnyDoorManager.init. */
interface IAnyDoorDepend {
    /**
     * Nullable, so a host may provide no router.
     */
    fun getRouter(): IAnyDoorRouterDepend?

    fun getAppType(): AppType

    fun getContext(): Context

    fun getAppInfo(): AnyDoorAppInfo

    /** Called when AnyDoor clears its mock cache, for mocks the host keeps elsewhere. */
    fun cleanExtraMockCacheIfNeed()
}
