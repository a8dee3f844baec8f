/*
 * Full-width popup that closes when flicked upward and can also close itself after a set number of
 * seconds. showAtLocation starts a CountdownTimer only for a positive delay, so
 * setAutoDismissSeconds must come before showing. setContentView installs the touch listener that
 * drives the drag.
 */
package com.bytedance.ultraman.m_settings.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.bytedance.ultraman.m_settings.support.CountdownTimer

class SwipeDismissPopup(context: Context?) : PopupWindow(context) {

    private var startY: Int = 0
    private var startX = 0
    /**
     * Zero or any negative value turns auto-dismiss off.
     */
    private var autoDismissSeconds: Int = -1

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun setAutoDismissSeconds(seconds: Int) {
        autoDismissSeconds = seconds
    }


    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)

        //如果设置了需要自动销毁，这里启动定时器
        if (autoDismissSeconds > 0) {
            // Seconds become milliseconds, so 3 gives 3000.
            CountdownTimer(autoDismissSeconds * 1000L, onFinished = ::dismiss).start()
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun setContentView(contentView: View?) {
        isClippingEnabled = false
        super.setContentView(contentView)
        setBackgroundDrawable(null)

        if (contentView != null) {
            // Dragging upward moves the popup; releasing at or above the start point dismisses it.
            contentView.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = (event.x).toInt()
                        startY = (event.y).toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Subtracts the touch-down y, measured within the view, from the current
                        // screen y; only negative results move the popup.
                        val rY = (event.rawY - startY).toInt()
                        // 判断滑动方向
                        if (rY < 0) {
                            update(0, rY, -1, -1)
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        Log.d("iiik", "打印：actionUp事件，rayY:${event.rawY}  $startY")
                        // For example, rawY 300 with startY 350 gives -50, so the popup is
                        // dismissed.
                        if ((event.rawY).toInt() - startY < 1) {
                            dismiss()
                        }
                    }
                }
                contentView.performClick()
                // Returning true consumes the down event, so moves and the release keep coming to
                // this listener.
                true
            }
        }
    }
}
