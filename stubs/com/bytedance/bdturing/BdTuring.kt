// Stand-in for the captcha SDK's entry point (bdturing core, not served). No challenge page is
// loaded: a verify request is reported as an event; with the config set and the activity alive, a
// challenge type the SDK's verify dialog handles (VerifyDialogInterceptor) goes to that dialog,
// which answers the callback; any other is answered with success (code 0, the query's type and
// action). Without config or a live activity: failure.
package com.bytedance.bdturing

import android.app.Activity
import com.bytedance.bdturing.verify.VerifyDialogInterceptor
import com.bytedance.bdturing.verify.VerifyInterceptor
import com.bytedance.bdturing.verify.query.Query2
import org.json.JSONObject

class BdTuring private constructor() {

    var config: BdTuringConfig? = null
        private set

    private val interceptors: List<VerifyInterceptor> = listOf(VerifyDialogInterceptor())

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
            return
        }
        query.activity = activity
        val interceptor = interceptors.firstOrNull { it.supportsType(query.getType()) }
        if (interceptor == null || !interceptor.handle(query, callback)) {
            callback.onSuccess(0, answer)
        }
    }

    companion object {
        private val instance = BdTuring()

        @JvmStatic
        fun getInstance(): BdTuring = instance
    }
}
