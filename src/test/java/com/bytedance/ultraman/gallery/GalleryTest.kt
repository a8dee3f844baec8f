package com.bytedance.ultraman.gallery

import android.app.Activity
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.alvabex.touchtileimageview.FixScrollJumpViewPager
import com.alvabex.touchtileimageview.ImagePosition
import com.alvabex.touchtileimageview.TouchTileImageView
import com.alvabex.touchtileimageview.transform.DefaultMatrixStrategy
import com.alvabex.touchtileimageview.utils.MatrixUtils
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.basemodel.GalleryImage
import com.bytedance.ultraman.gallery.api.IImageViewService
import com.bytedance.ultraman.gallery.impl.GalleryActivity
import com.bytedance.ultraman.gallery.impl.R
import com.bytedance.ultraman.utils.image.ImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * The gallery: opened through IImageViewService with pictures from the replacement backend, it
 * pages between them; the touch/tile image view fits, centres and zooms a picture.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    private fun image(url: String) = GalleryImage().apply { this.url = url }

    // Runs the main looper until the condition holds, for at most 10 s (the loads end on Fresco's
    // own threads).
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun galleryOpensTheGivenImagesAndSwipesBetweenThem() {
        val server = BackendServer().start(0)
        // The gallery is opened from a screen (the web bridge hands it its activity).
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val images = listOf(image(server.baseUrl() + "media/cover/1.png"), image(server.baseUrl() + "media/cover/2.png"))
        ServiceManager.getService(IImageViewService::class.java)!!.startImageViewActivity(host, images, 1, "test")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, intent.component!!.className)
        val activity: Activity = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val pager = activity.findViewById<FixScrollJumpViewPager>(R.id.screenshot_gallery)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        // Both pages exist, each with its zoomable image view asking Fresco for its picture.
        assertEquals(2, pager.childCount)
        for (i in 0 until pager.childCount) {
            assertNotNull(pager.getChildAt(i).findViewById<TouchTileImageView>(R.id.thumb_image))
        }
        val requests = ImageLoader.buildImageRequests(images[0], 1080, 1920)
        assertEquals(images[0].url, requests.single().sourceUri.toString())
        pager.setCurrentItem(0, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)
        // The host decodes no picture: both loads end in a failure toast. Wait for them before the
        // server goes, so that no late answer lands in the next test's start.
        waitUntil { ShadowToast.shownToastCount() >= 2 }
        server.stop()
    }

    @Test
    fun aPictureThatFailsToLoadSaysSoWithoutAPlaceholder() {
        val server = BackendServer().start(0)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only /media/ is served: this picture answers 404.
        ServiceManager.getService(IImageViewService::class.java)!!
            .startImageViewActivity(host, listOf(image(server.baseUrl() + "missing/1.png")), 0, "test")
        Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Image view loading failed", ShadowToast.getTextOfLatestToast())
        server.stop()
    }

    // Decodes the served picture for real.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPreviewThatFailsToLoadStillShowsTheFullPicture() {
        val server = BackendServer().start(0)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The preview answers 404; the full picture is served.
        ServiceManager.getService(IImageViewService::class.java)!!.startImageViewActivity(host,
            listOf(image(server.baseUrl() + "missing/1.png")), listOf(image(server.baseUrl() + "media/cover/1.png")), null, 0, "test")
        val activity: Activity = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val save = activity.findViewById<TextView>(R.id.save_textview)
        waitUntil { save.isEnabled }
        // The loaded picture enables saving it.
        assertTrue(save.isEnabled)
        server.stop()
    }

    private fun laidOutView(width: Int, height: Int, imageWidth: Int, imageHeight: Int): TouchTileImageView {
        val view = TouchTileImageView(RuntimeEnvironment.getApplication())
        view.setConfiguration(DefaultMatrixStrategy())
        view.addDrawable(ColorDrawable(0xff00ff00.toInt()), ImagePosition.CENTER)
        view.setImageSize(imageWidth, imageHeight)
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        return view
    }

    private fun mapped(view: TouchTileImageView, w: Int, h: Int): RectF =
        RectF(0f, 0f, w.toFloat(), h.toFloat()).also { view.imageMatrix.mapRect(it) }

    @Test
    fun aWideImageFitsTheWidthAndIsCentredVertically() {
        val view = laidOutView(1000, 2000, 500, 250)
        val r = mapped(view, 500, 250)
        assertEquals(0f, r.left, 0.5f)
        assertEquals(1000f, r.right, 0.5f)
        assertEquals(750f, r.top, 0.5f)
        assertEquals(1250f, r.bottom, 0.5f)
        // Fitted, nothing to pan: the pager may take horizontal drags.
        assertFalse(view.canScrollHorizontally(1))
    }

    @Test
    fun doubleTapZoomsInAndAgainBackToTheFit() {
        val view = laidOutView(1000, 2000, 500, 250)
        tap(view, 500f, 1000f)
        tap(view, 500f, 1000f)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue(view.scaleToFit > 1.5f)
        // Zoomed past the view's width: the image pans, so the pager must leave the drag to it.
        assertTrue(view.canScrollHorizontally(1) || view.canScrollHorizontally(-1))
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        tap(view, 500f, 1000f)
        tap(view, 500f, 1000f)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(1f, view.scaleToFit, 0.01f)
    }

    @Test
    fun matricesOfAnotherZoomAreNotEqual() {
        val fit = Matrix()
        assertTrue(MatrixUtils.matricesEqual(fit, Matrix()))
        assertFalse(MatrixUtils.matricesEqual(fit, Matrix().apply { setScale(1.9f, 1.9f) }))
    }

    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
    }
}
