/*
 * Binds a row whose item is an ActionItem: it hides the status view and shows the title. A click
 * first runs the item's apply with the clicked view's context, then reports the click to the
 * listener.
 */
package com.bytedance.ultraman.debugsettings.kitsettings.viewholder

import android.view.View
import android.widget.TextView
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingAdapter
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingStruct
import com.bytedance.ultraman.debugsettings.kitsettings.items.ActionItem
import com.bytedance.ultraman.res.AppResources

class DebugButtonViewHolder(
    view: View,
    val listener: DebugSettingAdapter.OnHandleActionListener
) : DebugSettingBaseViewHolder(view, listener) {
    override fun bind(data: DebugSettingStruct, position: Int) {
        super.bind(data, position)
        // Rows with other item types get only the long-click behavior from the base class; no
        // title or click handler is set here.
        if (data.item is ActionItem) {
            val status = itemView.findViewById<TextView>(AppResources.ViewIds.status)
            status.visibility = View.GONE
            val txvTitle = itemView.findViewById<TextView>(AppResources.ViewIds.title)
            txvTitle.text = data.title
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {

                    (data.item as ActionItem).apply(v.context)
                    listener.onItemClick(data.item)
                }

            })
        }
    }
}
