/*
 * Walks a ViewGroup depth-first, filling an ExposureGrid with rectangles in screen-like
 * coordinates. It first adds the group's own clipped area with its background value. Then it
 * projects each child into the parent's coordinate space and intersects the child with the current
 * clip. Each visible child is handed back to ExposureTracker.checkView, together with the same
 * next checker.
 */
package com.bytedance.ugc.measure

import android.view.View
import android.view.ViewGroup
import com.bytedance.ugc.visibility.ExposureGrid
import com.bytedance.ugc.visibility.ExposureManager
import com.bytedance.ugc.visibility.ExposureTracker

/**
 * 每个view group都需要先计算自己的背景块，然后再对子元素进行计算
 */
object ViewGroupTraverser : ExposureManager.ViewChecker() {
    override fun check(
        mapInfo: ExposureGrid,
        view: View,
        x: Int,
        y: Int,
        clipX1: Int,
        clipY1: Int,
        clipX2: Int,
        clipY2: Int,
        next: ExposureManager.ViewChecker?
    ) = when (view) {
        is ViewGroup -> {
            // A skipped group adds no rectangle and visits no children, yet still reaches the true
            // result below.
            if (!ExposureManager.ViewChecker.shouldSkip(view)) {
                // 先计算view group自己的块
                val bgColorValue = ExposureManager.ViewChecker.getBackgroundColor(view.background)
                // The group's rectangle is added before any child, so it covers the whole clip
                // area first.
                mapInfo.addRect(clipX1, clipY1, clipX2, clipY2, bgColorValue)

                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    if (child != null) {
                        // The child origin is the parent origin plus the child's layout offset,
                        // minus the parent's scroll, plus the truncated translation. Example:
                        // x=100, left=20, scrollX=5 and translationX=2.7 give 117.
                        val childX1 = x + child.left - view.scrollX + child.translationX.toInt()
                        val childY1 = y + child.top - view.scrollY + child.translationY.toInt()
                        val childX2 = x + child.right - view.scrollX + child.translationX.toInt()
                        val childY2 = y + child.bottom - view.scrollY + child.translationY.toInt()

                        // 自身在裁减框外
                        if (!(
                                    childX1 < clipX2 && // 右边线在左边线的右边
                                            childY1 < clipY2 && //上边线在下边线的上边
                                            childX2 > clipX1 && // 左边线在右边线的左边
                                            childY2 > clipY1 && // 下边线在上边线的下边
                                            (childX1 < childX2 && childY1 < childY2) //这个是针对0和负数的判定
                                    )
                        ) {
                            // Children entirely outside the clip, or with zero or negative width
                            // or height, are neither added nor recursed into.
                            continue
                        }

                        // The child's clip is the intersection of the parent clip with the child
                        // bounds, so it never grows deeper in the tree.
                        val subClipX1 = Math.max(clipX1, childX1)
                        val subClipY1 = Math.max(clipY1, childY1)
                        val subClipX2 = Math.min(clipX2, childX2)
                        val subClipY2 = Math.min(clipY2, childY2)
                        // The child's unclipped origin is passed as x and y, so its own children
                        // are offset correctly even when it is partly clipped.
                        ExposureTracker.checkView(
                            mapInfo, child,
                            childX1,
                            childY1,
                            subClipX1,
                            subClipY1,
                            subClipX2,
                            subClipY2,
                            next
                        )

                    }
                }
            }
            // Any ViewGroup yields true, whether or not it was skipped. Views that are not
            // ViewGroups yield false.
            true
        }
        else -> false
    }
}
