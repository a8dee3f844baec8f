/*
 * Receives the outcome of an asynchronous Call: either a typed response or the failure thrown.
 */
package com.ss.android.anywheredoor.net.service

import com.ss.android.anywheredoor.net.model.AnyDoorNetResponse

internal interface Callback<T> {

    fun onResponse(call: Call<T>, response: AnyDoorNetResponse<T>)

    fun onFailure(call: Call<T>, t: Throwable)
}
