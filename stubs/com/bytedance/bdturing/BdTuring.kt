// Stand-in for the captcha SDK's entry point (bdturing core, not served). No challenge page is
// loaded: a verify request is reported as an event, and answered with success (code 0, the
// query's type and action) when the config is set and the activity is alive, else with failure.
package com.bytedance.bdturing

import android.app.Activity
import com.bytedance.bdturing.verify.query.Query2
import org.json.JSONObject

class BdTuring private constructor() {

    var config: BdTuringConfig? = null
        private set

    fun init(config: BdTuringConfig): BdTuring {
        this.config = config
        return this
    }

    fun verify(activity: Activity?, query: Query2, callback: ResultCallback) {
        val current = config
        val answer = JSONObject().put("type", query.getType()).put("action", query.getAction() ?: "")
        current?.eventCallback?.onEvent("turing_verify", answer)
        if (current == null || activity == null || activity.isFinishing) {
            callback.onFailure(1, answer)
        } else {
            callback.onSuccess(0, answer)
        }
    }

    companion object {
        private val instance = BdTuring()

        @JvmStatic
        fun getInstance(): BdTuring = instance
    }
}
