/*
 * Sends a check-in request and ignores the result, except for printing errors. The network call
 * runs on the IO scheduler and the result arrives on the main thread.
 */
package com.bytedance.ultraman.home.uitls

import android.annotation.SuppressLint

object CheckInHelper {

    @SuppressLint("CheckResult")
    fun checkIn(scene: Int) {
        // The Disposable is discarded, so the request cannot be cancelled.
        CheckInApi.checkIn2(scene)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(SuccessConsumer, ErrorConsumer)
    }
}
