// Stand-in for the captcha SDK's entry point (bdturing core, not served). No challenge page is
// loaded: a verify request is reported as an event; with the config set and the activity alive, a
// challenge type the SDK's verify dialog handles (VerifyDialogInterceptor) goes to that dialog,
// which answers the callback; a second-verify query (action "twice_verify") goes to the SDK's
// second-verify flow (twiceverify.VerifyManager: its web page, or the app's controller for the
// block info/face types; a loading-dialog controller is set when the app set none), whose result
// answers the callback; any other is answered with success (code 0, the query's type and action).
// Without config or a live activity: failure.
package com.bytedance.bdturing

import android.app.Activity
import android.app.ProgressDialog
import com.bytedance.bdturing.twiceverify.VerifyController
import com.bytedance.bdturing.twiceverify.VerifyManager as TwiceVerifyManager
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
        if (query.getAction() == "twice_verify") {
            val manager = TwiceVerifyManager.getInstance()
            if (!manager.hasController()) manager.setController(LoadingController())
            manager.verify(query, HashMap(), object : TwiceVerifyManager.ResultListener {
                override fun onSuccess() = callback.onSuccess(0, answer)
                override fun onFailure(code: Int, info: String?) =
                    callback.onFailure(code, JSONObject(answer.toString()).put("message", info ?: ""))
            })
            return
        }
        val interceptor = interceptors.firstOrNull { it.supportsType(query.getType()) }
        if (interceptor == null || !interceptor.handle(query, callback)) {
            callback.onSuccess(0, answer)
        }
    }

    /** The SDK's own second-verify controller: a loading dialog; the block types it can't run. */
    private class LoadingController : VerifyController {
        private var loading: ProgressDialog? = null

        override fun getName(): String = "default"

        override fun showLoading(ctx: Activity, title: String?) {
            hideLoading()
            loading = ProgressDialog(ctx).apply {
                setMessage(title)
                setCancelable(false)
                show()
            }
        }

        override fun hideLoading() {
            loading?.takeIf { it.isShowing }?.dismiss()
            loading = null
        }

        override fun verifyBlockInfo(params: HashMap<String, String>?, callback: VerifyController.VerifyCallback?) =
            unsupported()

        override fun verifyBlockFace(params: HashMap<String, String>?, callback: VerifyController.VerifyCallback?) =
            unsupported()

        private fun unsupported() {
            TwiceVerifyManager.getInstance().resultListener?.onFailure(3, "not supported")
        }
    }

    companion object {
        private val instance = BdTuring()

        @JvmStatic
        fun getInstance(): BdTuring = instance
    }
}
