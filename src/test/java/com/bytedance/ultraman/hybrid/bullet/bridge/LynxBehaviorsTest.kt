/*
 * Checks the Lynx element behaviours. Each behaviour class must build a UI whose view is the
 * expected Android widget and which keeps the LynxContext it was given. The default kit package
 * must contribute an x-custom-text behaviour that also appears among its tags. The lifecycle
 * listener from LynxBehaviorRegistry must pass an intercepted URI straight to the load callback
 * and log fallbacks under the Bullet tag.
 */
package com.bytedance.ultraman.hybrid.bullet.bridge

import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.kit.KitInstance
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.viewpager.widget.ViewPager
import com.lynx.tasm.behavior.LynxContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LynxBehaviorsTest {

    @Test
    fun eachElementBehaviourMakesItsElementsView() {
        val context = LynxContext(RuntimeEnvironment.getApplication())
        // Each behaviour is paired with the widget class its createUI must produce; behavior.name
        // serves as the assertion message.
        val views = mapOf(
            ScrollViewBehavior("x-scroll-view") to ScrollView::class.java,
            SwiperViewBehavior("x-swiper") to ViewPager::class.java,
            InputViewBehavior("x-input") to EditText::class.java,
            PlainViewBehavior("view") to FrameLayout::class.java
        )
        views.forEach { (behavior, viewClass) ->
            val ui = behavior.createUI(context)
            assertTrue(behavior.name, viewClass.isInstance(ui.view))
            assertEquals(context, ui.lynxContext)
        }
        // The input element's EditText must also be single-line.
        assertEquals(true, (InputViewBehavior("x-input").createUI(context).view as EditText).isSingleLine)
    }

    @Test
    fun lynxKitRegistersTheCustomTextElementOfTheDefaultPackage() {
        val delegates = BulletKitManager.instance.provider.getLynxKitDelegates(ServiceContainer())
        // single throws unless exactly one behaviour carries this name, so a duplicate
        // registration fails the test as well.
        val behavior = delegates.getBehaviors().single { it.name == "x-custom-text" }
        assertTrue(delegates.getBehaviorTags().contains(behavior.name))
        val ui = behavior.createUI(LynxContext(RuntimeEnvironment.getApplication()))
        assertTrue(ui.view is TextView)
    }

    @Test
    fun lynxKitListenerLoadsTheAskedUriAndLogsFallbacks() {
        val listener = LynxBehaviorRegistry().getLifecycleListener(ServiceContainer())!!
        val instance = object : KitInstance { override fun destroy() {} }
        val uri = Uri.parse("https://127.0.0.1/page")
        var loaded: Uri? = null
        // interceptUri receives a load callback and a failure callback. The failure one rethrows,
        // so any reported error fails the test, and the load one must receive the same uri
        // unchanged.
        listener.interceptUri(instance, uri, { loaded = it }, { throw it })
        assertEquals(uri, loaded)
        listener.onFallback(instance, IllegalStateException("no bundle"))
        // The logged line must contain both the fixed fallback text and the exception's own
        // message.
        assertTrue(ShadowLog.getLogsForTag("Bullet").any { it.msg.contains("will fallback") && it.msg.contains("no bundle") })
    }
}
