/*
 * Lets AnyDoor open a path through the host app, starting from the given context.
 */
package com.ss.android.anywheredoor_api.depend

import android.content.Context

/** The host app's router, used to open a mock node's scheme path. */
interface IAnyDoorRouterDepend {
    fun startRoute(path: String, context: Context): Boolean
}
