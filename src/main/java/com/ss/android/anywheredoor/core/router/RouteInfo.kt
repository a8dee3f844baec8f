/*
 * One route entry: URI patterns, the query keys to copy and the activity to launch.
 */
package com.ss.android.anywheredoor.core.router

data class RouteInfo(
    val schema: String,
    val host: String,
    val path: String,
    val query: List<String>,
    val targetClass: Class<*>
)
