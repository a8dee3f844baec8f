/*
 * Bridges a Fresco bitmap fetch to a blocked thread. A finished, non-null bitmap goes to the
 * LynxLottieView.BitmapCallback and a failure goes to its onError; either one closes the data
 * source, and every outcome counts down the latch that requestBitmapSync waits on.
 */
package com.bytedance.ies.xelement

import android.graphics.Bitmap
import java.util.concurrent.CountDownLatch

internal class BitmapSubscriber internal constructor(
    private val callback: LynxLottieView.BitmapCallback,
    private val latch: CountDownLatch,
    private val dataSource: com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>>
) :
    com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
    override fun onFailureImpl(source: com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>>) {
        callback.onError()
        source?.close()
        latch.countDown()
    }

    override fun onNewResultImpl(bitmap: Bitmap?) {
        // Intermediate results skip the callback but still release the waiting thread.
        if (dataSource.isFinished && bitmap != null) {
            callback.onBitmapLoaded(bitmap)
            dataSource.close()
        }
        latch.countDown()
    }
}
