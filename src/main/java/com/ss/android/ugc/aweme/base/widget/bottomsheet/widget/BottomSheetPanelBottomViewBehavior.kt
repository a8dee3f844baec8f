/*
 * Keeps a companion view tied to the bottom sheet's content view. CoordinatorLayout calls
 * onDependentViewChanged whenever that view moves, and the child is shifted by translationY in
 * proportion to how much of the sheet shows. The peek height is read from the sheet's behavior and
 * used as the point of full reveal.
 */
package com.ss.android.ugc.aweme.base.widget.bottomsheet.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bytedance.ies.ugc.base.ui.resources.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetPanelBottomViewBehavior(context: Context? = null, attrs: AttributeSet? = null) : CoordinatorLayout.Behavior<View>(context, attrs) {

    companion object {
        private val contentViewId = R.id.design_bottom_sheet_content
    }

    private var peekHeight = -1

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency.id == contentViewId
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        updatePeekHeight(dependency)

        val oldTranslationY = child.translationY
        val changed = parent.height - dependency.top
        val max = peekHeight
        // Example: parent 2000, child 100, peek 400 and sheet top 1800 give changed 200, ratio 0.5
        // and translationY 1950; at or above the peek it is 1900.
        val translationY = if (max > 0) {
            parent.height - (child.height * (1f * changed / max).coerceAtMost(1f))
        } else {
            // Without a positive peek height, the shift follows the sheet's visible height
            // directly, capped at the child's height.
            if (changed > child.height) {
                (parent.height - child.height).toFloat()
            } else {
                (parent.height - changed).toFloat()
            }
        }

        if (oldTranslationY != translationY) {
            child.translationY = translationY
            return true
        } else {
            return false
        }
    }

    private fun updatePeekHeight(bottomSheet: View) {
        // The peek height is read only while negative, so a later peek-height change on the sheet
        // is not picked up once a non-negative value is stored.
        if (peekHeight < 0) {
            val params = bottomSheet.layoutParams
            if (params is CoordinatorLayout.LayoutParams) {
                val behavior = params.behavior
                if (behavior is BottomSheetPanelBehavior<*>) {
                    peekHeight = behavior.peekHeight
                } else if (behavior is BottomSheetBehavior<*>) {
                    peekHeight = behavior.peekHeight
                }
            }
        }
    }
}
