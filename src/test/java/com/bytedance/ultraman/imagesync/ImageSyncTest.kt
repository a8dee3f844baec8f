/*
 * Verifies that disk-cache writes in the image pipeline reach ImageSyncManager's listeners. A real
 * fetch from a local BackendServer must report its encoded cache key through onReceive exactly
 * once. ImageSyncBridge must turn a write exception carrying a cache event into onRelease of that
 * event's key and ignore any other argument. Both tests register the listener the same way, by
 * sending the manager its add message twice.
 */
package com.bytedance.ultraman.imagesync

import android.os.Message
import backend.BackendServer
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.cache.disk.SettableCacheEvent
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory
import com.facebook.imagepipeline.request.ImageRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Image sync: the start-up's image pipeline reports each image its disk cache writes to the
 * image-sync manager, which tells its listeners on its own thread.
 */
@RunWith(RobolectricTestRunner::class)
class ImageSyncTest {

    /**
     * One blocking queue per callback: the manager's thread fills them and the test thread drains
     * them with poll timeouts.
     */
    private class Recorder : ImageSyncManager.ImageSyncListener {
        val received = LinkedBlockingQueue<CacheKey>()
        val released = LinkedBlockingQueue<CacheKey>()
        override fun onReceive(cacheKey: CacheKey) { received += cacheKey }
        override fun onRelease(cacheKey: CacheKey) { released += cacheKey }

        /** The next report of this key within the time, skipping other images' writes. */
        fun nextReceived(key: CacheKey, millis: Long): CacheKey? {
            // A fixed deadline means each poll waits only the time left, so skipping other keys
            // never extends the wait. After the deadline, poll returns null and the loop ends.
            val end = System.currentTimeMillis() + millis
            while (true) {
                val next = received.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                if (next == null || next == key) return next
            }
        }
    }

    /** Listeners are added by the manager's add message; a second add of the same one is dropped. */
    private fun listening(): Recorder = Recorder().also {
        // The same recorder is added twice. The null check after a single report in the first test
        // shows it is held once, since a double add would deliver that report twice.
        repeat(2) { _ -> ImageSyncManager.getInstance().handleMsg(Message.obtain(null, 0x01, it)) }
    }

    @Test
    fun anImageFetchedIntoTheDiskCacheIsReportedByItsKey() {
        val server = BackendServer().start(0)
        val recorder = listening()
        val request = ImageRequest.fromUri(server.baseUrl() + "media/cover/1.png")
        // The key is built the way the pipeline keys encoded images, with a null caller context,
        // so it equals the key the disk-cache write reports.
        val key = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, null)
        Fresco.getImagePipeline().prefetchToDiskCache(request, null)
        assertEquals(key, recorder.nextReceived(key, 20_000))
        // A second report of the key within 500 ms would mean a duplicate delivery.
        assertNull(recorder.nextReceived(key, 500))
        server.stop()
    }

    @Test
    fun theBridgeHandsOnOnlyCacheEventsAndAFailedWriteIsAReleaseOfItsKey() {
        val recorder = listening()
        val key = SimpleCacheKey("cover/2")
        // The string is not a cache event, so it must produce no release; the single poll below
        // proves only the next call counted.
        ImageSyncBridge().onWriteException("not an event")
        ImageSyncBridge().onWriteException(SettableCacheEvent.obtain().setCacheKey(key))
        assertEquals(key, recorder.released.poll(5, TimeUnit.SECONDS))
        assertNull(recorder.released.poll(200, TimeUnit.MILLISECONDS))
        // received stays empty, so a failed write is never reported as a receive.
        assertNull(recorder.received.poll(0, TimeUnit.MILLISECONDS))
    }
}
