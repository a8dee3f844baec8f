/*
 * Base for Gson responses that holds status_code, message and status_msg; subclasses such as
 * PromotionDetail inherit these, so parsing a subclass fills them too.
 */
package com.ss.android.ugc.aweme.commerce.model

import com.google.gson.annotations.SerializedName

open class StatusResponse {
    @SerializedName(value = "status_code")
    private var statusCode: Int = 0
    @SerializedName(value = "message")
    private var message: String = ""
    @SerializedName(value = "status_msg")
    private var statusMsg: String = ""
}
