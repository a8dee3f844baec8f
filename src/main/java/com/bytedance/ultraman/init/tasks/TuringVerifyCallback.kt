/*
 * Adapts library results to the account callback, dropping the code and params; a null callback
 * makes both outcomes no-ops.
 */
package com.bytedance.ultraman.init.tasks

import com.bytedance.bdturing.ResultCallback
import com.ss.android.account.verify.VerifyHandler
import org.json.JSONObject

class TuringVerifyCallback(private val callback: VerifyHandler.Callback?) : ResultCallback {
    override fun onFailure(code: Int, params: JSONObject?) {
        callback?.onFailure()
    }

    override fun onSuccess(code: Int, params: JSONObject?) {
        callback?.onSuccess()
    }
}
