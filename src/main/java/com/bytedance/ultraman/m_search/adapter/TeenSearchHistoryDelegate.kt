/*
 * Renders the search history as a single row that holds its own nested vertical list of keywords,
 * plus a clear-all button. The delegate claims any row that is a list ending in a
 * TeenSearchHistory and hands that whole list to the row holder. The holder keeps it in `items`,
 * which its inner adapter reads for each keyword cell. Keyword taps and a confirmed clear-all are
 * passed on to the shared view model, and shows and clicks are reported to EventTracker.
 */
package com.bytedance.ultraman.m_search.adapter

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.m_search.SearchResourceIds
import com.bytedance.ultraman.m_search.model.TeenSearchHistory
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchMiddleViewModel
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.bytedance.ultraman.uikits.SimpleConfirmDialog
import com.bytedance.mivezo.utils.a.EventParams
import com.bytedance.mivezo.utils.a.EventTracker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ss.android.ugc.aweme.common.adapter.AdapterDelegate

class TeenSearchHistoryDelegate(private val viewModel: TeenSearchMiddleViewModel? = null) :
    AdapterDelegate<List<Any>>() {

    /**
     * Checks only the last element, which is enough to tell the history list apart from other list
     * rows such as the guess-word list, whose last element is a RecommendWord.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return (items[position] as? List<*>)?.last() is TeenSearchHistory
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TeenSearchHistoryViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(SearchResourceIds.LayoutIds.teen_search_item_history, parent, false),
                viewModel
            )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast is unchecked: the list is handed over as is, and the holder shows each of its
        // elements as one keyword cell.
        val item = (items[position] as? List<*>) as List<TeenSearchHistory>?
        item?.let { (holder as? TeenSearchHistoryViewHolder)?.setItems(it) }
    }

    class TeenSearchHistoryViewHolder(itemView: View, private val viewModel: TeenSearchMiddleViewModel?) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Backing data for `historyAdapter`; it is replaced as a whole in `setItems`, never
         * changed in place.
         */
        private var items: List<TeenSearchHistory> = emptyList()

        private val historyList: RecyclerView =
            itemView.findViewById(SearchResourceIds.IdResources.itemHistoryList)
        private val clearButton: ImageView =
            itemView.findViewById(SearchResourceIds.IdResources.itemClearHistory)

        /**
         * Reads the enclosing holder's `items` on every call, so counts and bindings always follow
         * the latest `setItems`.
         */
        private val historyAdapter = object : RecyclerView.Adapter<TeenSearchHistoryItemViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeenSearchHistoryItemViewHolder {
                return TeenSearchHistoryItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(SearchResourceIds.LayoutIds.teen_search_item_history_list_item, parent, false),
                    viewModel
                )
            }

            override fun onBindViewHolder(holder: TeenSearchHistoryItemViewHolder, position: Int) =
                holder.bind(items[position], position)

            override fun getItemCount(): Int = items.size
        }

        /**
         * Built once per row holder and reused for every clear tap; confirming asks the view model
         * to clear history, and both buttons report which button text was pressed.
         */
        private val confirmDialog = SimpleConfirmDialog.Builder(itemView.context).apply {
            setTitle(getContext().getString(SearchResourceIds.StringResources.teen_search_clear_all_history_title))
            setConfirmText(getContext().getString(SearchResourceIds.StringResources.teen_search_confirm))
            setCancelText(getContext().getString(SearchResourceIds.StringResources.teenager_cancel))
            setConfirmListener { viewModel?.clearHistory(); reportClearPopup(confirmText) }
            setCancelListener { reportClearPopup(cancelText) }
        }.build()

        init {
            // Vertical scrolling of the nested list is turned off, so swipes over it are not taken
            // by it.
            historyList.layoutManager = object : LinearLayoutManager(itemView.context) {
                override fun canScrollVertically(): Boolean = false
            }
            historyList.adapter = historyAdapter

            clearButton.setOnClickListener {
                // The dialog is shown first and styled afterwards; bottom-sheet dialogs get the
                // bottom-sheet mask position, all others none.
                val dialog: Dialog = confirmDialog
                dialog.show()
                if (dialog is BottomSheetDialog) {
                    DialogStyler.applyStyle(dialog, EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
                } else {
                    DialogStyler.applyStyle(dialog, null)
                }
                // Logged on every tap of the clear button, before the user confirms or cancels.
                logClearSearch()
            }
        }

        private fun reportClearPopup(buttonName: String) {
            val eventParams = EventParams.create().put("button_name", buttonName).getParams()
            EventTracker.report("clear_search_popup_click", eventParams)
        }

        /**
         * Replaces the whole list and rebinds every cell, which also reports a show event again
         * for each keyword.
         */
        fun setItems(datas: List<TeenSearchHistory>) {
            this.items = datas
            historyAdapter.notifyDataSetChanged()
        }

        private fun logClearSearch() {
            EventTracker.onEvent("clear_search")
        }
    }

    class TeenSearchHistoryItemViewHolder(itemView: View, private val viewModel: TeenSearchMiddleViewModel?) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Stays null until the first `bind`, so a click before that passes null to the view model.
         */
        private var item: TeenSearchHistory? = null

        private val contentView: TextView =
            itemView.findViewById(SearchResourceIds.IdResources.itemHistoryContent)

        init {
            itemView.setOnClickListener {
                // `adapterPosition` is read at click time, so it reflects any moves since binding.
                viewModel?.onHistoryItemClick(item, adapterPosition)
            }
        }

        fun bind(data: TeenSearchHistory, index: Int) {
            this.item = data

            contentView.text = data.keyword
            // Reported on every bind, so a recycled or rebound cell reports its keyword again;
            // `index` is the position within the history list.
            logSearchHistoryShow(data, index)
        }

        private fun logSearchHistoryShow(data: TeenSearchHistory, index: Int) {
            val eventParams = EventParams.create()
                .put("words_content", data.keyword)
                .put("words_position", index)
                .put("words_source", "search_history").getParams()
            EventTracker.report("search_history_show", eventParams)
        }
    }
}
