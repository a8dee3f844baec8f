/*
 * Test helpers that find a view's rectangle in window coordinates and tap its centre. The tap is a
 * down and an up event sent to the root view, after which the main looper is idled so that the
 * click the view posts on the up event runs.
 */
package testing

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Shadows.shadowOf

/** Where [view] lies in its window. */
fun boundsInWindow(view: View): Rect {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
}

/** A finger's tap at a view's centre, dispatched to its window as the touch screen would. */
object Finger {
    fun tap(view: View) {
        val bounds = boundsInWindow(view)
        // Down and up share this time stamp, so the tap takes no time.
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val touch = MotionEvent.obtain(t, t, action, bounds.exactCenterX(), bounds.exactCenterY(), 0)
            view.rootView.dispatchTouchEvent(touch)
            touch.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
