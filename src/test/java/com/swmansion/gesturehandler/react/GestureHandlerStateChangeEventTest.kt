/*
 * Checks GestureHandlerStateChangeEvent. dispatch sends onGestureHandlerStateChange to the id of
 * the handler's view, with handlerTag, state and oldState taken from obtain even when the
 * extra-data lambda writes state. A disposed event must be the one handed back by the next obtain.
 */
package com.swmansion.gesturehandler.react

import android.view.View
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.reactnative.gesturehandler.GestureHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GestureHandlerStateChangeEventTest {

    @Test
    fun stateChangeReachesTheViewWithFixedKeysAndEventsArePooled() {
        val view = View(RuntimeEnvironment.getApplication()).apply { id = 42 }
        val handler = GestureHandler(7, view)
        // The data lambda tries to set state to 99, yet the sent map is expected to keep 4.
        val event = GestureHandlerStateChangeEvent.obtain(handler, 4, 2) { _, data -> data.putInt("state", 99) }
        var sent: Triple<Int, String, WritableMap>? = null
        event.dispatch(RCTEventEmitter { tag, name, data -> sent = Triple(tag, name, data) })
        assertEquals(42, sent!!.first)
        assertEquals("onGestureHandlerStateChange", sent!!.second)
        // The handler's own values can't replace the fixed keys.
        assertEquals(listOf(7, 4, 2), listOf("handlerTag", "state", "oldState").map { sent!!.third.get(it) })

        event.onDispose()
        // The same instance comes back, so obtain reuses a disposed event rather than creating a
        // new one.
        assertSame(event, GestureHandlerStateChangeEvent.obtain(handler, 5, 4, null))
    }
}
