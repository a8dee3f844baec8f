package com.ss.android.anywheredoor.net.service

import com.ss.android.anywheredoor.net.model.AnyDoorNetResponse

/**
 * Returned by the service interfaces in place of a direct result; each call can run asynchronously
 * via enqueue or blocking via execute.
 */
internal interface Call<T> {
    fun enqueue(callback: Callback<T>)

    /**
     * The return type is nullable, so a blocking call may yield no response.
     */
    fun execute(): AnyDoorNetResponse<T>?
}
