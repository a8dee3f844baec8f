/*
 * Checks how a UrlModel is turned into image requests and how the avatar loader binds one to a
 * SmartImageView. The request test maps a model through AvatarUrlMapper into Lighten and reads
 * back the built requests. The avatar test uses the view's tag and controller to see whether a
 * load was issued again.
 */
package com.bytedance.ultraman.uikits

import com.bytedance.lighten.core.Lighten
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.ultraman.uikits.ext.AvatarLoader
import com.bytedance.ultraman.utils.AvatarUrlMapper
import com.ss.android.ugc.aweme.base.model.UrlModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageLoadingTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds a model whose url list has three entries with a blank first one; only the two full
     * URLs are expected to become requests, in list order.
     */
    private fun model(uri: String) = UrlModel().apply {
        this.uri = uri
        urlList = listOf("", "http://127.0.0.1:1/$uri/a.webp", "http://127.0.0.1:1/$uri/b.webp")
    }

    @Test
    fun requestsTryTheModelsUrlsInOrderAtTheGivenSize() {
        val requests = Lighten.load(AvatarUrlMapper.map(model("cover"))).resize(120, 90).buildRequests()
        assertEquals(
            listOf("http://127.0.0.1:1/cover/a.webp", "http://127.0.0.1:1/cover/b.webp"),
            requests.map { it.sourceUri.toString() })
        assertEquals(120, requests[0].resizeOptions!!.width)
        // A null model maps to nothing that yields a request, so the result is an empty list
        // rather than an error.
        assertTrue(Lighten.load(AvatarUrlMapper.map(null)).buildRequests().isEmpty())
    }

    @Test
    fun avatarLoadsRoundOnceForTheSameUri() {
        val view = SmartImageView(context)
        AvatarLoader.loadAvatar(view, model("avatar/1"))
        // The controller is kept so that identity can prove a repeat load for the same uri was
        // skipped.
        val controller = view.controller
        assertNotNull(controller)
        assertEquals("avatar/1", view.tag)
        assertTrue(view.hierarchy.roundingParams!!.roundAsCircle)

        AvatarLoader.loadAvatar(view, model("avatar/1"))
        assertSame(controller, view.controller)

        // A new uri replaces the tag, so the skip check always compares against the latest uri.
        AvatarLoader.loadAvatar(view, model("avatar/2"))
        assertEquals("avatar/2", view.tag)
    }
}
