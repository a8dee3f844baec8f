/*
 * The host-facing AnyDoor service: switch getters and setters take a Context, and most setters
 * return a Boolean. AnyDoorManager gets the implementation by reflection and registers its
 * lifecycle callbacks before calling preLoad.
 */
package com.ss.android.anywheredoor_api.service

import android.app.Application
import android.content.Context

/** The AnyDoor service as the host app sees it (implemented by AnyDoorServiceImpl). */
interface IAnyDoorService {
    fun openAnyWhereDoorPage(context: Context?)

    fun switchEnable(context: Context, enable: Boolean): Boolean

    fun setAnywhereSwitch(context: Context, enable: Boolean)

    fun getAnywhereSwitch(context: Context): Boolean

    /**
     * Registered once per Application instance by AnyDoorManager.init.
     */
    fun getAnywhereLifeCallbacks(): Application.ActivityLifecycleCallbacks

    /**
     * Called on every successful AnyDoorManager.init, after the callbacks are registered.
     */
    fun preLoad()

    /** True when the scanned text was an AnyDoor link and has been handled. */
    fun interceptScanResult(context: Context, result: String?): Boolean

    fun getAnyDoorProxySwitch(context: Context): Boolean

    fun setAnyDoorProxySwitch(context: Context, flag: Boolean): Boolean

    fun getAnyDoorShakeSwitch(context: Context): Boolean

    fun setAnyDoorShakeSwitch(context: Context, flag: Boolean): Boolean

    fun getAnyDoorLarkSsoSwitch(context: Context): Boolean

    fun setAnyDoorLarkSsoSwitch(context: Context, flag: Boolean): Boolean
}
