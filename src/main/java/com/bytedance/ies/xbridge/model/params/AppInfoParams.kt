/*
 * Gives methods that read no params a params type of their own. parse ignores its argument and
 * returns a fresh object.
 */
package com.bytedance.ies.xbridge.model.params

import com.bytedance.ies.xbridge.XObject

/**
 * The params of a method that reads none (x.getAppInfo, x.getUserInfo, x.getAPIParams, ...).
 */
class AppInfoParams : BaseParams() {

    companion object {
        /** Any params object is accepted: there is nothing to read. */
        @JvmStatic
        fun parse(params: XObject): AppInfoParams = AppInfoParams()
    }
}
