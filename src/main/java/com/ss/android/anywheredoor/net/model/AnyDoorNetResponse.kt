/*
 * Wraps a status code, optional message and typed body; isSuccessful accepts codes 200 through
 * 299.
 */
package com.ss.android.anywheredoor.net.model

data class AnyDoorNetResponse<T>(
    val code: Int,
    val message: String? = null,
    val body: T? = null
) {
    fun isSuccessful() = code in 200..299

}
