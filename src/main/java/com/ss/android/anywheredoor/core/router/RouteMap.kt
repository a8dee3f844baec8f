/*
 * Declares routes for AnyRouter.setRouteMap: RouteUri gives the URIs, TargetClass the activity,
 * and each Query name an extra copied from the URI. @Keep keeps the methods visible to reflection.
 */
package com.ss.android.anywheredoor.core.router

import androidx.annotation.Keep
import com.ss.android.anywheredoor.core.router.annotation.Query
import com.ss.android.anywheredoor.core.router.annotation.RouteUri
import com.ss.android.anywheredoor.core.router.annotation.TargetClass
import com.ss.android.anywheredoor.ui.activity.AnyDoorActivity

@Keep
interface RouteMap {

    @RouteUri(value = ["arena://bind/node"])
    @TargetClass(AnyDoorActivity::class)
    fun jumpToSceneNode(@Query("node_id") nodeId: String, @Query("arena_id") arenaId: String)
}
