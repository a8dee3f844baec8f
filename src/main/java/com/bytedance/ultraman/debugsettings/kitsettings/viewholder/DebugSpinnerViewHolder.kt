/*
 * Binds a row whose item is a SpinnerItem: the status view shows the selected option's label and
 * the title view shows the row title. A click records the item's class name in RecentlyUsedCache,
 * notifies the listener and opens a SpinnerDialog, styled after show. A callback registered with
 * SettingsCache.observe for the row's key refreshes the label from the Int index stored in the
 * cache.
 */
package com.bytedance.ultraman.debugsettings.kitsettings.viewholder

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingAdapter
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingStruct
import com.bytedance.ultraman.debugsettings.kitsettings.RecentlyUsedCache
import com.bytedance.ultraman.debugsettings.kitsettings.cache.SettingsCache
import com.bytedance.ultraman.debugsettings.kitsettings.dialog.SpinnerDialog
import com.bytedance.ultraman.debugsettings.kitsettings.items.SpinnerItem
import com.bytedance.ultraman.res.AppResources
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.google.android.material.bottomsheet.BottomSheetDialog

class DebugSpinnerViewHolder(
    view: View,
    val listener: DebugSettingAdapter.OnHandleActionListener
) : DebugSettingBaseViewHolder(view, listener) {
    override fun bind(data: DebugSettingStruct, position: Int) {
        super.bind(data, position)
        if (data.item is SpinnerItem) {
            val status = itemView.findViewById<TextView>(AppResources.ViewIds.status)
            // The label is the option at the index from loadSelected; a null options list becomes
            // empty through orEmpty. Example: options [Off, On] with selection 1 shows On.
            status.text = (data.item as SpinnerItem).loadOptions(itemView.context).orEmpty()[(data.item as SpinnerItem).loadSelected(itemView.context)]
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val name = data.item!!.javaClass.name
                    RecentlyUsedCache.recordClass(name)
                    listener!!.onItemClick(data.item)
                    val dialog: Dialog = SpinnerDialog(itemView.context, data, listener)
                    dialog.show()
                    // 弹窗显示后按类型应用样式
                    if (dialog is BottomSheetDialog) {
                        DialogStyler.applyStyle(dialog, EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
                    } else {
                        DialogStyler.applyStyle(dialog, null)
                    }
                }
            })
            // Prefers the cached Int index for the key and falls back to loadSelected when the
            // cache has none.
            SettingsCache.observe(this, data.key!!) {
                       try {
                status.text =  (data.item as SpinnerItem).loadOptions(itemView.context).orEmpty()
                    .get(SettingsCache.get(data.key, Int::class.java) ?: (data.item as SpinnerItem).loadSelected(itemView.context))
            }catch (e:Exception)
                  {
                      // Any exception while reading falls back to the loadSelected index. For
                      // example, a cached index of 5 with only two options would otherwise throw.
                      status.text =  (data.item as SpinnerItem).loadOptions(itemView.context).orEmpty()
                          .get((data.item as SpinnerItem).loadSelected(itemView.context))
                  }
                
                
            };

            // The title does not depend on the cache, so it is set once, after the observer is
            // registered.
            val txvTitle = itemView.findViewById<TextView>(AppResources.ViewIds.title)
            txvTitle.text =  data.title
               
        }
    }
}
