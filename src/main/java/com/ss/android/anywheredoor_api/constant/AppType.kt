/*
 * The three regions a host can report through IAnyDoorDepend.getAppType.
 */
package com.ss.android.anywheredoor_api.constant

/** The host app's region; picks the AnyDoor hosts (see AnyDoorHost). */
enum class AppType {
    CN, US, SG
}
