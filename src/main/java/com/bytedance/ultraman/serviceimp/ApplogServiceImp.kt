/*
 * Implements ApplogService by forwarding events to AppLog and writing each call's arguments to the
 * debug log. Only the event tag reaches AppLog, plus extJson where the overload has one. Category,
 * label, value, extValue and instantOnly appear only in the log line. Calls with a null tag are
 * logged but not sent.
 */
package com.bytedance.ultraman.serviceimp

import android.content.Context
import android.util.Log
import com.bytedance.applog.AppLog
import com.service.middleware.applog.ApplogService
import com.bytedance.applog.IHeaderCustomTimelyCallback
import org.json.JSONObject

class ApplogServiceImp: ApplogService {
    /**
     * The callback is ignored and nothing is registered.
     */
    override fun registerHeaderCustomCallback(callback: IHeaderCustomTimelyCallback?) {
    }

    override fun onEvent
                (context: Context?,
                 category: String?,
                 tag: String?,
                 label: String?,
                 value: Long,
                 extValue: Long,
                 extJson: JSONObject?) {
        // Sent as a V3 event named by tag, with extJson as its parameters. A null tag skips the
        // send but the call is still logged.
        if (tag != null) {
            AppLog.onEventV3(tag, extJson);
        }
        Log.d("ApplogServiceImp", "category " + category +
                " tag " + tag + " label " + label +
                " value " + value + " ext_value " + extValue +
                " ext_json " + extJson + " ")
    }

    /**
     * This overload and the one without instantOnly only log. Nothing is sent to AppLog.
     */
    override fun onEvent
                (context: Context?,
                 category: String?,
                 tag: String?,
                 label: String?,
                 value: Long, extValue: Long,
                 instantOnly: Boolean) {
        Log.d("ApplogServiceImp", "category " + category +
                " tag " + tag + " label " + label +
                " value " + value + " ext_value " + extValue +
                " instant_only " + instantOnly + " ")
    }

    override fun onEvent
                (context: Context?,
                 category: String?,
                 tag: String?,
                 label: String?,
                 value: Long,
                 extValue: Long) {
        Log.d("ApplogServiceImp", "category " + category +
                " tag " + tag + " label " + label +
                " value " + value + " ext_value " + extValue + " ")
    }

    override fun onEvent
                (context: Context?,
                 tag: String?,
                 label: String?) {
        // The label is not passed on; only the tag is sent.
        if (tag != null) {
            AppLog.onEventV3(tag);
        }
        Log.d("ApplogServiceImp", " tag " + tag + " label " + label)
    }

    override fun onEvent(context: Context?, tag: String?) {
        if (tag != null) {
            AppLog.onEventV3(tag);
        }
        Log.d("ApplogServiceImp", " tag " + tag + " ")
    }

    /**
     * Works like the extJson overload above: instantOnly is logged but does not change how the
     * event is sent.
     */
    override fun onEvent
                (context: Context?,
                 category: String?,
                 tag: String?,
                 label: String?,
                 value: Long,
                 extValue: Long,
                 instantOnly: Boolean,
                 extJson: JSONObject?) {
        if (tag != null) {
            AppLog.onEventV3(tag, extJson);
        }
        Log.d("ApplogServiceImp", "category " + category +
                " tag " + tag + " label " + label +
                " value " + value + " ext_value " + extValue +
                " instant_only " + instantOnly +
                " ext_json " + extJson + " ")
    }
}
