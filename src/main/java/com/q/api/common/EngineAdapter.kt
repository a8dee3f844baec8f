/*
 * Gives engines a nullable context, an integer result per parsed base response, and a release
 * step.
 */
package com.q.api.common

import android.content.Context
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base

interface EngineAdapter {
    fun getContext(): Context?
    fun parseResponse(response: PB_Base.BaseResp, engineName: String): Int
    fun release()
}
