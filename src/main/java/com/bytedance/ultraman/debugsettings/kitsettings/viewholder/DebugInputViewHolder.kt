/*
 * Binds a row whose item is a TextInputItem. A click records the item's class name in
 * RecentlyUsedCache, notifies the listener, then opens a TextInputDialog for the row and styles it
 * after show. The input text comes from SettingsCache under the row's key, or else from the item's
 * own load. A callback registered with SettingsCache.observe for that key re-reads the cache into
 * the input view.
 */
package com.bytedance.ultraman.debugsettings.kitsettings.viewholder

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingAdapter
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingStruct
import com.bytedance.ultraman.debugsettings.kitsettings.RecentlyUsedCache
import com.bytedance.ultraman.debugsettings.kitsettings.cache.SettingsCache
import com.bytedance.ultraman.debugsettings.kitsettings.dialog.TextInputDialog
import com.bytedance.ultraman.debugsettings.kitsettings.items.TextInputItem
import com.bytedance.ultraman.res.AppResources
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.google.android.material.bottomsheet.BottomSheetDialog

class DebugInputViewHolder(
    view: View,
    val listener: DebugSettingAdapter.OnHandleActionListener
) : DebugSettingBaseViewHolder(view, listener) {
    override fun bind(data: DebugSettingStruct, position: Int) {
        super.bind(data, position)
        if (data.item is TextInputItem) {
            // The hint shows the item's display value, while the text set below shows the cached
            // or loaded value.
            itemView.findViewById<TextView>(AppResources.ViewIds.input).hint = (data.item as TextInputItem).getDisplayValue(itemView.context)
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val name = data.item!!.javaClass.name
                    RecentlyUsedCache.recordClass(name)
                    listener!!.onItemClick(data.item)
                    val dialog: Dialog = TextInputDialog(itemView.context, data, listener)
                    dialog.show()
                    // 弹窗显示后按类型应用样式
                    if (dialog is BottomSheetDialog) {
                        DialogStyler.applyStyle(dialog, EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
                    } else {
                        DialogStyler.applyStyle(dialog, null)
                    }
                }
            })

            // Registered on each bind with this holder as owner. data.key must be non-null here or
            // this throws. The callback reads the cache again instead of using a passed value.
            SettingsCache.observe(this, data.key!!) {
                val input = itemView.findViewById<TextView>(AppResources.ViewIds.input);
                input.text = SettingsCache.get(data.key, String::class.java);
            }
            val txvTitle = itemView.findViewById<TextView>(AppResources.ViewIds.title)
            txvTitle.text = data.title
            val input = itemView.findViewById<TextView>(AppResources.ViewIds.input);
            // The cached String wins; the item's load is used only when the cache has no String
            // for this key.
            input.text = SettingsCache.get(data.key, String::class.java) ?:
                    (data.item as TextInputItem).load(itemView.context)
        }
    }

}
