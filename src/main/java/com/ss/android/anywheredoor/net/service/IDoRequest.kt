/*
 * Sends one raw request and returns the byte body wrapped in a nullable response.
 */
package com.ss.android.anywheredoor.net.service

import android.net.Uri
import com.ss.android.anywheredoor.net.model.AnyDoorNetResponse

internal interface IDoRequest {
    fun doRequest(
        url: String, uri: Uri, headers: List<String?>?, data: ByteArray?, method: String?
    ): AnyDoorNetResponse<ByteArray?>?
}
