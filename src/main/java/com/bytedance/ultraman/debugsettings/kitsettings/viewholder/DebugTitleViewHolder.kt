/*
 * Binds a section heading row by setting only its title text.
 */
package com.bytedance.ultraman.debugsettings.kitsettings.viewholder

import android.view.View
import android.widget.TextView
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingAdapter
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingStruct
import com.bytedance.ultraman.res.AppResources

class DebugTitleViewHolder(view: View, private val listener: DebugSettingAdapter.OnHandleActionListener) :
        DebugSettingBaseViewHolder(view, listener) {

    /**
     * Unlike the switch holder, this does not call super.bind, so whatever the base bind does is
     * skipped for headings.
     */
    override fun bind(data: DebugSettingStruct, position: Int) {
        itemView.findViewById<TextView>(AppResources.ViewIds.title).text = data.title
    }
}
