package com.bytedance.ultraman.hybrid.bullet.bridge

import android.widget.EditText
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

@RunWith(RobolectricTestRunner::class)
class LynxBehaviorsTest {

    @Test
    fun eachElementBehaviourMakesItsElementsView() {
        val context = LynxContext(RuntimeEnvironment.getApplication())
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
        assertEquals(true, (InputViewBehavior("x-input").createUI(context).view as EditText).isSingleLine)
    }
}
