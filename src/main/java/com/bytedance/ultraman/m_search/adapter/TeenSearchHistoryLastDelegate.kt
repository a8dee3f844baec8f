/*
 * Renders the single footer row that follows the search history and is identified by a
 * TeenSearchHistoryType value. The row shows that type's string resource, or hides its text when
 * the type has none. Taps are debounced; only the show-more type asks the view model to collapse
 * the history, while an unfold event is reported for every tap.
 */
package com.bytedance.ultraman.m_search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.m_search.SearchResourceIds
import com.bytedance.ultraman.m_search.model.TeenSearchHistoryType
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchMiddleViewModel
import com.bytedance.mivezo.utils.a.EventParams
import com.bytedance.mivezo.utils.a.EventTracker
import com.ss.android.ugc.aweme.common.adapter.AdapterDelegate
import com.ss.android.ugc.aweme.utils.DebounceOnClickListener

class TeenSearchHistoryLastDelegate(private val viewModel: TeenSearchMiddleViewModel? = null) :
    AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Only footer rows are enum values rather than lists, which keeps this delegate apart from
        // the list-based history and guess-word rows.
        return items[position] is TeenSearchHistoryType
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TeenSearchHistoryLastViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(SearchResourceIds.LayoutIds.teen_search_item_history_last, parent, false),
            viewModel
        )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as? TeenSearchHistoryType
        item?.let { (holder as? TeenSearchHistoryLastViewHolder)?.bind(item) }
    }

    class TeenSearchHistoryLastViewHolder(itemView: View, private val viewModel: TeenSearchMiddleViewModel?) :
        RecyclerView.ViewHolder(itemView) {

        private var item: TeenSearchHistoryType? = null

        private val contentView: TextView =
            itemView.findViewById(SearchResourceIds.IdResources.itemHistoryLastContent)

        init {
            // Taps within 500 ms of an earlier one are dropped by the debounce listener.
            itemView.setOnClickListener(object : DebounceOnClickListener(500L) {
                override fun doClick(view: View) {
                    item?.let {
                        when (it) {
                            // Every other type, including one never bound (null item), triggers no
                            // view-model call.
                            TeenSearchHistoryType.TYPE_SHOW_MORE -> viewModel?.collapseHistory()
                            else -> {}
                        }
                    }
                    // Reported for every accepted tap, whatever the footer type.
                    logUnfoldSearchHistory()
                }
            })
        }

        private fun logUnfoldSearchHistory() {
            EventTracker.report(
                "unfold_search_history",
                EventParams.create().getParams()
            )
        }

        fun bind(data: TeenSearchHistoryType) {
            this.item = data

            // A string resource of 0 means the type has no label, so the text view is removed from
            // layout instead of shown empty.
            if (data.stringRes != 0) {
                contentView.setText(data.stringRes)
                contentView.visibility = View.VISIBLE
            } else {
                contentView.visibility = View.GONE
            }
        }
    }
}
