/*
 * Fetches the query config from the backend and hands it to the wrapped QueryClient, to which
 * every QueryClient call is delegated. A fetch starts on construction, and fetchQueryConfig can be
 * called again later. validateConfig decides whether onSuccess or onError runs.
 */
package com.q.c.speechclient

import android.annotation.SuppressLint
import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk
import com.dalrivo.speechsdk.query_sdk.proto.QuerySdkApi
import com.q.b.client.ErrorHandler
import com.q.b.a.logging.DefaultLogger
import com.q.b.a.util.JsonUtils
import com.q.sdk.SpeechSdk
import com.q.c.message.SpeechSchedulerHolder
import com.q.speech.api.query.QueryClient

@SuppressLint("CheckResult")
class QSpeechClient(
    val context: QueryClient
) : QueryConfigSource, QueryClient by context {
    companion object{

    }
    /**
     * This first fetch passes no callbacks, so its result only reaches validateConfig on the
     * wrapped client.
     */
    init {
        fetchQueryConfig()
    }

    override fun fetchQueryConfig(onSuccess: ((PB_QuerySdk.QueryConfig) -> Unit)?, onError: ((Throwable) -> Unit)?) {
        DefaultLogger.info("QSpeechClient", "fetchConfig")
        // Auth key, client info and product info are filled only when SpeechSdk.eventHandler is
        // set; otherwise the request goes out without them.
        val req = PB_QuerySdk.GetQueryConfigReq().apply {
            SpeechSdk.eventHandler?.let { handler ->
                authKey = handler.getSessionId()
                clientInfo = handler.getClientInfo()
                productInfo = handler.getProductInfo()
            }
        }
        DefaultLogger.info("QSpeechClient", "generateConfigReq" ,"GetQueryConfigReq = ${JsonUtils.instance.toJson(req)}")

        // Both the subscription and the callbacks run on the engine scheduler, so onSuccess and
        // onError are invoked there rather than on the caller's thread.
        QuerySdkApi.getQueryConfig(req)
            .subscribeOn(SpeechSchedulerHolder.getEngine())
            .observeOn(SpeechSchedulerHolder.getEngine())
            .subscribe(
                { resp ->
                    if (validateConfig(resp.queryConfig)) {
                        onSuccess?.invoke(resp.queryConfig)
                    } else{
                        // A config rejected by validateConfig reaches onError as a
                        // NullPointerException.
                        onError?.invoke(NullPointerException("it.queryConfig is null"))
                    }
                },
                ErrorHandler("fetchConfig") { onError?.invoke(it ?: IllegalStateException("fetchConfig failed")) })
    }
}
