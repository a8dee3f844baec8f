/*
 * A switch row whose state is stored in DebugToolsStore. Every change is also passed to AppLog
 * straight away.
 */
package com.bytedance.ultraman.debugsettings.tools.applog

import android.content.Context
import com.bytedance.applog.AppLog
import com.bytedance.ultraman.debug.R
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugDescription
import com.bytedance.ultraman.debugsettings.kitsettings.items.SwitchItem
import com.bytedance.ultraman.debugsettings.tools.common.DebugToolsStore

/**
 * Event (埋点) verification: while on, the event log also sends this device's events to the
 * verification side, keyed by the device id.
 */
@DebugDescription("埋点验证")
class EventVerifyItem : SwitchItem() {

    override fun getTitle(): Int = R.string.debug_event_verify

    override fun load(context: Context): Boolean =
        DebugToolsStore.repo.getBoolean(DebugToolsStore.KEY_EVENT_VERIFY, false)

    override fun save(context: Context, value: Boolean): Boolean {
        // AppLog is told before the value is stored; if there is no device id yet, it gets an
        // empty string.
        AppLog.setRangersEventVerifyEnable(value, AppLog.getDid().orEmpty())
        DebugToolsStore.repo.storeBoolean(DebugToolsStore.KEY_EVENT_VERIFY, value)
        // The value passed in is returned as the row's new state.
        return value
    }
}
