/*
 * Renders the list of debug setting rows in a RecyclerView, choosing a view holder for each row
 * from the row struct's type field. User actions are forwarded to the listener passed in. Callers
 * hand over a complete list through setItems, which replaces the old list and redraws every row.
 * Each created holder receives the same listener, and binding only happens for holders that extend
 * DebugSettingBaseViewHolder.
 */
package com.bytedance.ultraman.debugsettings.kitsettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.debug.R
import com.bytedance.ultraman.debugsettings.kitsettings.viewholder.DebugButtonViewHolder
import com.bytedance.ultraman.debugsettings.kitsettings.viewholder.DebugInputViewHolder
import com.bytedance.ultraman.debugsettings.kitsettings.viewholder.DebugSettingBaseViewHolder
import com.bytedance.ultraman.debugsettings.kitsettings.viewholder.DebugSpinnerViewHolder
import com.bytedance.ultraman.debugsettings.kitsettings.viewholder.DebugSwitchViewHolder
import com.bytedance.ultraman.debugsettings.kitsettings.viewholder.DebugTitleViewHolder

class DebugSettingAdapter(private val listener: OnHandleActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setItems is first called; until then the adapter reports zero rows.
     */
    private var items: List<DebugSettingStruct>? = null

    fun setItems(items: List<DebugSettingStruct>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemViewHolder(holder, position)
    }

    /**
     * Returns -1 when no list is set, and createItemViewHolder treats -1 like any other unknown
     * type by making a title holder.
     */
    override fun getItemViewType(position: Int): Int {
        return items?.get(position)?.type ?: -1
    }

    // View types: 1 button, 2 switch, 3 input, 5 spinner, anything else a title
    private fun createItemViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(group.context)
        return if (viewType == 1) {
            DebugButtonViewHolder(inflater.inflate(R.layout.debug_item_button, group, false), listener)
        }
        else if (viewType == 2) {
            DebugSwitchViewHolder(inflater.inflate(R.layout.debug_item_switch, group, false), listener)
        }
        else if (viewType == 3) {
            DebugInputViewHolder(inflater.inflate(R.layout.debug_item_input, group, false), listener)
        }
        else if (viewType == 5) {
            DebugSpinnerViewHolder(inflater.inflate(R.layout.debug_item_button, group, false), listener)
        }
        else {
            DebugTitleViewHolder(inflater.inflate(R.layout.debug_item_title, group, false), listener)
        }
    }

    /**
     * Holders that are not DebugSettingBaseViewHolder are left unbound, and binding also returns
     * early when no list is set.
     */
    private fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DebugSettingBaseViewHolder) {
            val data = items?.get(position) ?: return
            holder.bind(data, position)
        }
    }

    /**
     * Passed to every view holder so each row can report clicks, long clicks, switch toggles and
     * spinner choices together with its DebugItem.
     */
    interface OnHandleActionListener {

        fun onItemClick(item: DebugItem)

        fun onItemLongClick(item: DebugItem)

        fun onSwitchToggled(item: DebugItem, boo: Boolean)

        fun onSpinnerSelected(item: DebugItem, index: Int)
    }
}
