/*
 * Callback that receives an event name and its parameters as nullable strings.
 */
package com.bytedance.mivezo.applog

interface AppLogListener {
    fun onEvent2(event: String?, params: String?)
}
