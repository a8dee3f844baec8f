/*
 * Binds one switch row of the debug settings list. The switch takes its checked state from a
 * Boolean in SettingsCache when one is stored for the key, and otherwise from the SwitchItem
 * itself. A cache observer keeps the switch in step with later changes to the same key. A click on
 * the row flips the value, saves it through the item, writes the saved result back to the cache
 * and reports it to the listener.
 */
package com.bytedance.ultraman.debugsettings.kitsettings.viewholder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingAdapter
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingStruct
import com.bytedance.ultraman.debugsettings.kitsettings.RecentlyUsedCache
import com.bytedance.ultraman.debugsettings.kitsettings.cache.SettingsCache
import com.bytedance.ultraman.debugsettings.kitsettings.items.SwitchItem
import com.bytedance.ultraman.res.AppResources

class DebugSwitchViewHolder(view: View, val listener: DebugSettingAdapter.OnHandleActionListener) :
        DebugSettingBaseViewHolder(view, listener) {

    override fun bind(data: DebugSettingStruct, position: Int) {
        super.bind(data, position)
        val item = data.item
        if (item is SwitchItem) {
            val titleView = itemView.findViewById<TextView>(AppResources.ViewIds.title)
            titleView.text = data.title
            val switchView =
                    itemView.findViewById<SwitchCompat>(AppResources.ViewIds.switcher)
            val configValue = SettingsCache.get(data.key, Boolean::class.java)
            // A cached value wins, so item.load is used only when the cache holds nothing for this
            // key.
            switchView.isChecked = configValue ?: item.load(itemView.context)
            // The callback looks the switch up again and applies the same cache-then-load rule, so
            // outside writes to this key show up in the row.
            SettingsCache.observe(this, data.key) {
                val switcher = itemView.findViewById<SwitchCompat>(AppResources.ViewIds.switcher)
                val cached = SettingsCache.get(data.key, Boolean::class.java)
                switcher.isChecked = cached ?: item.load(itemView.context)
            }

            itemView.setOnClickListener {
                RecentlyUsedCache.recordClass(data.item::class.java.name)
                listener.onItemClick(item)
                // The switch shows what save returns, not the requested value, so a save that
                // refuses the change leaves the switch as it was.
                switchView.isChecked = item.save(it.context, !switchView.isChecked)
                // The value is stored as its string form, and the third argument is true only when
                // cacheStrategy is 0.
                SettingsCache.put(data.key, switchView.isChecked.toString(), data.cacheStrategy == 0)
                // Listeners hear about the toggle only after the save and the cache write, and
                // they get the final state.
                listener.onSwitchToggled(item, switchView.isChecked)
            }
        }
    }
}
