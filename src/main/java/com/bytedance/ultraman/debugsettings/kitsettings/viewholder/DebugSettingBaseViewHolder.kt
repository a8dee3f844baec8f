/*
 * Base holder for the debug setting rows. When the row has an item, a long click opens an
 * InfoDialog for the row, styles it after it is shown, and consumes the event.
 */
package com.bytedance.ultraman.debugsettings.kitsettings.viewholder

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingAdapter
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingStruct
import com.bytedance.ultraman.debugsettings.kitsettings.dialog.InfoDialog
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.google.android.material.bottomsheet.BottomSheetDialog

open class DebugSettingBaseViewHolder(view: View, listener: DebugSettingAdapter.OnHandleActionListener) : RecyclerView.ViewHolder(view) {
    open fun bind(data: DebugSettingStruct, position: Int) {
        // Rows without an item get no long-click listener from this bind. The subclasses shown
        // call super.bind before their own setup.
        if (data.item != null) {
            itemView.setOnLongClickListener()
            {
                val dialog: Dialog = InfoDialog(itemView.context, data)
                dialog.show()
                // 弹窗显示后按类型应用样式
                if (dialog is BottomSheetDialog) {
                    DialogStyler.applyStyle(dialog, EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
                } else {
                    DialogStyler.applyStyle(dialog, null)
                }
                // Returning true marks the long click as handled, so no click is delivered for the
                // same press.
                return@setOnLongClickListener true
            }
        }
    }

}
