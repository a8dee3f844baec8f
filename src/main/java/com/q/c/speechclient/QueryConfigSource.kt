/*
 * Declares the callback-based contract for fetching a query config.
 */
package com.q.c.speechclient

import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk

interface QueryConfigSource {
    fun fetchQueryConfig(onSuccess: ((PB_QuerySdk.QueryConfig) -> Unit)? = null, onError: ((Throwable) -> Unit)? = null)
}
