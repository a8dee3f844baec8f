package com.bytedance.ies.xelement

import android.graphics.Bitmap
import java.util.concurrent.CountDownLatch

internal class BitmapSubscriber internal constructor(
    private val callback: LynxLottieView.BitmapCallback,
    private val latch: CountDownLatch,
    private val dataSource: com.facebook.c.c_2<com.facebook.common.i.a_2<com.facebook.imagepipeline.j.c_2>>
) :
    com.facebook.imagepipeline.f.b_2() {
    override fun a(source: com.facebook.c.c_2<com.facebook.common.i.a_2<com.facebook.imagepipeline.j.c_2>>?) {
        callback.onError()
        source?.h()
        latch.countDown()
    }

    override fun a(bitmap: Bitmap?) {
        if (dataSource.b() && bitmap != null) {
            callback.onBitmapLoaded(bitmap)
            dataSource.h()
        }
        latch.countDown()
    }
}
