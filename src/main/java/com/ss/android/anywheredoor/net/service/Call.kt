package com.ss.android.anywheredoor.net.service

import com.ss.android.anywheredoor.net.model.AnyDoorNetResponse

/**
 * Returned by the service interfaces in place of a direct result; each call can run asynchronously
 * via enqueue or blocking via execute.
 */
internal interface Call<T> {
    fun enqueue(callback: Callback<T>)

    /**
     * A blocking call; a failed request gives a response with its code (-1 when none came) and no
     * body.
     */
    fun execute(): AnyDoorNetResponse<T>
}
