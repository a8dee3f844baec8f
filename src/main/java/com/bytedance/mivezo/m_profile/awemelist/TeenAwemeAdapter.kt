/*
 * Binds aweme items to grid cells, which the index math treats as rows of three. Each bind marks
 * the currently selected aweme and sends corner flags to the holder based on the item's position.
 * Footer status text set before the footer holder exists is stored and applied when
 * onCreateFooterViewHolder runs.
 */
package com.bytedance.mivezo.m_profile.awemelist

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.BoxStatusView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.m_profile.ProfileResources
import com.bytedance.ultraman.m_profile.awemelist.TeenAwemeViewHolder
import com.bytedance.mivezo.uikits.common.AnimatedAdapter
import com.bytedance.ultraman.utils.DensityUtils

class TeenAwemeAdapter constructor(private val awemeClickListener: (View, Aweme) -> Unit) :
    AnimatedAdapter() {

    private var selectedAweme: Aweme? = null

    /**
     * Every row is rebound, so each holder's updateSelected compares against the new selection.
     */
    fun setSelectedAweme(aweme: Aweme?) {
        this.selectedAweme = aweme
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored, and the current items stay in place.
     */
    override fun setData(items: List<Aweme>?) {
        if (null != items) {
            this.mItems = items
            notifyDataSetChanged()
        }
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder, pos: Int) {
        if (holder !is TeenAwemeViewHolder) {
            return
        }
        // getOrNull passes null to bind for an out-of-range position instead of throwing.
        val aweme = this.mItems.getOrNull(pos)
        holder.bind(aweme)
        holder.itemView.isEnabled = true
        holder.updateSelected(selectedAweme)
        applyPositionFlags(holder, pos)
    }

    /**
     * Recycled holders keep old flags, so the reset to 0 comes first; then each true condition
     * makes its own call, so one cell can get several. Example with 5 items: 0 gets 1, 2 gets 4
     * and 2, 3 gets 8, and 4 gets 4.
     */
    private fun applyPositionFlags(holder: TeenAwemeViewHolder, pos: Int) {
        holder.applyCornerRadius(0)
        if (pos == 0) {
            holder.applyCornerRadius(1)
        }
        if (this.isRowEnd(pos)) {
            holder.applyCornerRadius(4)
        }
        if (pos == this.getFirstRowLastIndex()) {
            holder.applyCornerRadius(2)
        }
        if (pos == this.getLastRowStart()) {
            holder.applyCornerRadius(8)
        }
    }

    /**
     * True for the last item, or for the last index of the last full row. Size 5 gives 4 or
     * 5-1-2=2; size 6 gives only 5.
     */
    private fun isRowEnd(position: Int): Boolean {
        return position == this.awemeList.size - 1 || position == this.awemeList.size - 1 - this.awemeList.size % 3
    }

    /**
     * Index 2 when there are at least three items, otherwise the last index.
     */
    private fun getFirstRowLastIndex(): Int {
        return Math.min(this.awemeList.size - 1, 2)
    }

    /**
     * Rounds the last index down to a multiple of three; size 7 gives 6 and size 6 gives 3.
     */
    private fun getLastRowStart(): Int {
        return (this.awemeList.size - 1) / 3 * 3
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(ProfileResources.layout.ky_profile_author_aweme_item_layout, parent, false)
        return TeenAwemeViewHolder(view, awemeClickListener)
    }

    private var headerViewHolder: RecyclerView.ViewHolder? = null
    private var needsStatusUpdate = false
    private var statusText: String? = null
    /**
     * The created footer holder is stored in headerViewHolder, and any pending status text is
     * applied to it.
     */
    override fun onCreateFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        headerViewHolder = super.onCreateFooterViewHolder(parent)
        if (needsStatusUpdate) {
            showBottomStatus(statusText)
            needsStatusUpdate = false
        }
        return headerViewHolder
    }

    /**
     * Once the holder exists, empty text changes nothing. Other text becomes a BoxStatusView, with
     * no background, set as the footer DmtStatusView's empty view.
     */
    fun showBottomStatus(statusText: String?) {
        val holder = headerViewHolder ?: run {
            // Kept for the footer holder, which applies it once it is created.
            this.statusText = statusText
            needsStatusUpdate = true
            return
        }
        if (!TextUtils.isEmpty(statusText)) {
            val statusView = holder.itemView as? DmtStatusView
            statusView?.also {
                // A null context returns from showBottomStatus entirely.
                val context = it.context ?: return
                val boxView = BoxStatusView(context)
                // -1 is MATCH_PARENT for both width and height.
                boxView.setLayoutParams(
                    ViewGroup.LayoutParams(
                        -1,
                        -1
                    )
                )
                boxView.setBottomText(statusText)
                boxView.setBoxViewBackground(null)
                it.setBuilder(it.getBuilder().setEmptyView(boxView))
                // The footer height is fixed at 58dp, converted to pixels.
                val layoutParams = it.layoutParams
                (layoutParams as RecyclerView.LayoutParams).height = DensityUtils.dpToPx(58)
                it.layoutParams = layoutParams
            }
        }
    }

    /** The load-more footer's view, once the list has created it. */
    fun getLoadMoreView(): View? = headerViewHolder?.itemView
}
