/*
 * Row view for the profile edit screen that inflates a fixed layout into itself on construction.
 * Each setter finds one child by id and puts text or an image into it.
 */
package com.bytedance.ultraman.m_profile.editprofile.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ultraman.m_profile.ProfileResources
import com.bytedance.ultraman.uikits.shape.ShapeButton
import com.bytedance.ultraman.utils.ViewUtils

class KyCommonListItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, int: Int = 0
) : ConstraintLayout(context, attributeSet, int) {
    init {
        // Passing this as the root attaches the inflated views straight to this ConstraintLayout,
        // which is where the setters' findViewById calls look.
        LayoutInflater.from(context)
            .inflate(ProfileResources.layout.ky_profile_edit_list_item_layout, this)
    }

    fun setLeftText(leftText: String) {
        // If the id is not found, the setter silently does nothing, and every setter below behaves
        // the same way.
        findViewById<DmtTextView?>(ProfileResources.id.listItemLeftTv)?.let {
            ViewUtils.applyText(it, leftText)
        }
    }

    fun setLeftTagText(leftTagText: String) {
        findViewById<ShapeButton?>(ProfileResources.id.listItemLeftTagSb)?.let {
            ViewUtils.applyText(it, leftTagText)
        }
    }

    fun setRightText(rightText: String) {
        findViewById<DmtTextView?>(ProfileResources.id.listItemRightTv)?.let {
            ViewUtils.applyText(it, rightText)
        }
    }

    fun setRightIv(rightIv: Drawable) {
        findViewById<ImageView?>(ProfileResources.id.listItemRightIv)?.apply {
            setImageDrawable(rightIv)
        }
    }
}
