/*
 * Sends AnyDoor's requests through a shared OkHttp client. The first parameter picks POST or GET,
 * header lines are split at their first colon, and the body bytes are read in full before the
 * response is closed. Connect and read timeouts are ten seconds each.
 */
package com.ss.android.anywheredoor_ttnet

import android.net.Uri
import androidx.annotation.Keep
import com.ss.android.anywheredoor.net.model.AnyDoorNetResponse
import com.ss.android.anywheredoor.net.service.IDoRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * AnyDoor's network layer over the app's HTTP stack (OkHttp here): sends one request to AnyDoor's
 * server and hands back the status, message and body bytes. AnyDoorNetClient finds it by name.
 * A header line "Name: value" is sent as that header; a failed connection gives code -1.
 */
@Keep
internal class TTNetDoRequest : IDoRequest {

    override fun doRequest(
        url: String, uri: Uri, headers: List<String?>?, data: ByteArray?, method: String?
    ): AnyDoorNetResponse<ByteArray?>? {
        // url is the HTTP verb ("get"/"post") the service method declared; method the body type.
        val builder = Request.Builder().url(uri.toString())
        headers?.forEach { line ->
            val at = line?.indexOf(':') ?: -1
            // A null line, or one whose first colon is missing or at position 0, is skipped;
            // "X-Foo: a:b" gives name "X-Foo" and value "a:b".
            if (line != null && at > 0) {
                builder.addHeader(line.substring(0, at).trim(), line.substring(at + 1).trim())
            }
        }
        // Anything other than "post", in any letter case, is sent as GET, and the data is dropped.
        if (url.equals("post", ignoreCase = true)) {
            // Null data becomes an empty body and a null type defaults to application/json; a type
            // that can't be parsed leaves the body with no media type.
            builder.post((data ?: ByteArray(0)).toRequestBody((method ?: "application/json").toMediaTypeOrNull()))
        } else {
            builder.get()
        }
        return try {
            // execute blocks the calling thread; use closes the response after the body bytes are
            // read.
            client.newCall(builder.build()).execute().use { response ->
                AnyDoorNetResponse(response.code, response.message, response.body?.bytes())
            }
        } catch (e: Exception) {
            // Any exception, a timeout included, becomes code -1 with the exception text as the
            // message.
            AnyDoorNetResponse(-1, e.toString(), null)
        }
    }

    private companion object {
        /**
         * One client is shared by every instance, so all requests use the same connection pool.
         */
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }
}
