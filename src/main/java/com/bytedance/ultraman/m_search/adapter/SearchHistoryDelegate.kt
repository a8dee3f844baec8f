/*
 * Shows search history as a wrapping grid of keyword chips inside one row of an outer list, capped
 * at two rows with an expand footer. The delegate claims outer items that are lists ending in a
 * TeenSearchHistory and hands each list to TeenSearchHistoryViewHolder. That holder owns a nested
 * RecyclerView on a FlexboxLayoutManager, with one chip per entry plus a trailing footer slot.
 * Chip holders reach the owner's list, size and RecyclerView through function references. After
 * layout, if the chips wrap past two flex lines, the last chip trims that shared list, tags the
 * RecyclerView and re-notifies, and the adapter shows the footer only while that tag is set.
 */
package com.bytedance.ultraman.m_search.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.m_search.R
import com.bytedance.ultraman.m_search.model.TeenSearchHistory
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchMiddleViewModel
import com.google.android.flexbox.FlexboxLayoutManager
import com.ss.android.ugc.aweme.common.adapter.AdapterDelegate

class SearchHistoryDelegate : AdapterDelegate<List<Any>>() {
    /**
     * Passed to every history holder created here; chip taps reach the view model only when this
     * is non-null.
     */
    private var viewModel : TeenSearchMiddleViewModel? = null

    override fun isForViewType(items : List<Any>, position : Int) : Boolean {
        // Only the last element is checked, so a mixed list still matches if it ends in a history
        // entry; an empty list makes last() throw NoSuchElementException.
        return items[position] is List<*> && (items[position] as List<*>).last() is TeenSearchHistory
    }

    override fun onCreateViewHolder(parent : ViewGroup) : RecyclerView.ViewHolder {
        return TeenSearchHistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.teen_search_item_history, parent, false), this.viewModel)
    }

    override fun onBindViewHolder(items : List<Any>, position : Int, holder : RecyclerView.ViewHolder, payloads : List<Any>) {
        // The unchecked cast relies on isForViewType having matched; a holder of another type is
        // skipped by the safe cast.
        if (items[position] is List<*>) ((holder as? TeenSearchHistoryViewHolder)?.let { viewHolder ->
            viewHolder.bindData((items[position] as List<TeenSearchHistory>))
        })
    }

    class TeenSearchHistoryViewHolder : RecyclerView.ViewHolder {
        private val recyclerView : RecyclerView
        private val viewModel : TeenSearchMiddleViewModel?
        private var placeholderData  = listOf<TeenSearchHistory>()
        /**
         * Starts as an empty list; bindData replaces it with a copy of the bound list, and chip
         * holders may later replace it with a shorter copy through setData.
         */
        private var data : List<TeenSearchHistory> = placeholderData.toMutableList()

        constructor(itemView : View, viewModel : TeenSearchMiddleViewModel?) : super(itemView) {
            this.viewModel = viewModel
            this.recyclerView = itemView.findViewById(R.id.itemHistoryList)
            val layout = FlexboxLayoutManager(this.recyclerView.context)
            layout.setFlexDirection(0)
            this.recyclerView.layoutManager = layout
            // Property initializers, adapter included, run before this constructor body, so
            // adapter is already built when it is attached here.
            this.recyclerView.adapter = this.adapter
        }

        private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : RecyclerView.ViewHolder {
                return when (viewType) {
                    // Both view types inflate the same layout. Type 1 is the footer; any other
                    // type is a chip, which gets the owner's accessors as function references so
                    // it can read and trim the shared list.
                    1 -> TeenSearchHistoryFooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_history_item, parent, false))
                    else -> TeenSearchHistoryItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_history_item, parent, false), this@TeenSearchHistoryViewHolder.viewModel, this@TeenSearchHistoryViewHolder::getDataSize, this@TeenSearchHistoryViewHolder::getRecyclerView, this@TeenSearchHistoryViewHolder::getData, this@TeenSearchHistoryViewHolder::setData)
                }
            }

            override fun getItemCount() : Int {
                // One extra slot for the footer, so an empty history still yields one item.
                return this@TeenSearchHistoryViewHolder.getData().size + 1
            }

            override fun getItemViewType(position : Int) : Int {
                // The footer sits at index data.size, right after the last entry; with 5 entries,
                // position 5 is type 1.
                return if (position == this@TeenSearchHistoryViewHolder.getData().size) 1 else 0
            }

            override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
                // Footer visibility changes only when the tag matches; without the tag the footer
                // keeps its current state, which is GONE when newly created.
                if (getItemViewType(position) == 0) (holder as TeenSearchHistoryItemViewHolder).bind(this@TeenSearchHistoryViewHolder.getData().get(position), position) else if (this@TeenSearchHistoryViewHolder.recyclerView.tag != null && this@TeenSearchHistoryViewHolder.recyclerView.tag == "should_show_footer") {
                    (holder as TeenSearchHistoryFooterViewHolder).setFooterVisible(true)
                }
            }
        }

        public fun bindData(datas: List<TeenSearchHistory>) {
            // Takes a copy, so the holder's list is independent of the caller's list.
            this.data = datas.toMutableList()
            val manager = this.recyclerView.layoutManager as FlexboxLayoutManager
            if (manager.findLastVisibleItemPosition() in 0..datas.size) {
                manager.getFlexItemAt(manager.findLastVisibleItemPosition())
            }
            // Rebinds every chip and the footer, which lets the new last chip re-run the two-row
            // check for this list.
            this.adapter.notifyDataSetChanged()
            if (manager.findLastVisibleItemPosition() in 0..datas.size) {
                manager.getFlexItemAt(manager.findFirstVisibleItemPosition()).post { }
                manager.flexLines.size
            }
        }

        /**
         * These accessors are handed to chip holders as function references, which read the
         * current list through them at bind time.
         */
        public fun getDataSize() : Int {
            return this.data.size
        }

        public fun getData() : List<TeenSearchHistory> {
            return this.data
        }

        public fun getRecyclerView() : RecyclerView {
            return this.recyclerView
        }

        /**
         * Called from a chip's posted check with the trimmed copy; the caller then notifies the
         * adapter itself.
         */
        public fun setData(data : List<TeenSearchHistory>) {
            this.data = data
        }
    }

    /**
     * Holds one chip; it keeps no list of its own and works on the owning holder's list through
     * the passed functions.
     */
    class TeenSearchHistoryItemViewHolder : RecyclerView.ViewHolder {
        private val contentView : TextView
        private val rootView : View
        private val viewModel : TeenSearchMiddleViewModel?
        private val getDataSize : () -> Int
        val getRecyclerView : () -> RecyclerView
        val getData : () -> List<TeenSearchHistory>
        val setData : (List<TeenSearchHistory>) -> Unit
        private var item : TeenSearchHistory? = null

        constructor(itemView : View, viewModel : TeenSearchMiddleViewModel?, getDataSize : () -> Int, getRecyclerView : () -> RecyclerView, getData : () -> List<TeenSearchHistory>, setData : (List<TeenSearchHistory>) -> Unit) : super(itemView) {
            this.rootView = itemView
            this.viewModel = viewModel
            this.getData = getData
            this.setData = setData
            this.getDataSize = getDataSize
            this.getRecyclerView = getRecyclerView
            this.contentView = itemView.findViewById(R.id.itemHistoryContent)
            this.rootView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v : View?) {
                    // Sends the bound entry, which is null before the first bind, and the adapter
                    // position, which is RecyclerView.NO_POSITION (-1) if the holder is no longer
                    // in the adapter.
                    this@TeenSearchHistoryItemViewHolder.viewModel?.onHistoryItemClick(this@TeenSearchHistoryItemViewHolder.item, this@TeenSearchHistoryItemViewHolder.getAdapterPosition())
                }
            })
        }

        public fun bind(data : TeenSearchHistory, position : Int) {
            this.item = data
            // Any other keyword is shown as text. The "show_expand" marker instead gets a
            // one-space string whose single character is an ImageSpan of the expand icon at its
            // intrinsic size, and the view is fixed at 96 by 96 pixels.
            if (data.keyword != "show_expand") {
                this.contentView.text = data.keyword
                // Only the chip at the last data index posts the check; with 8 entries, that is
                // the chip at position 7.
                if (this.getDataSize() == position + 1) {
                    // After the last item is laid out, cut the list short and mark the footer visible when it wraps past two lines
                    this.contentView.post {
                        // Index 2 exists only when there are more than two lines, so this guard
                        // also keeps flexLines[2] in range. After notifyDataSetChanged the new
                        // last chip posts this check again, so trimming repeats while the rows
                        // still exceed two.
                        if ((this.getRecyclerView().layoutManager as FlexboxLayoutManager).flexLines.size > 2) {
                            (this@TeenSearchHistoryItemViewHolder.getRecyclerView().setTag("should_show_footer"))
                            // Keeps the entries of the first two rows less one, which frees room on
                            // the second row for the footer. Example: rows of 4, 4 and 4 leave 7
                            // (0..6); three long words, one a row, leave 1.
                            this@TeenSearchHistoryItemViewHolder.setData(this@TeenSearchHistoryItemViewHolder.getData().subList(0, (this.getRecyclerView().layoutManager as FlexboxLayoutManager).flexLines[2].firstIndex - 1).toMutableList())
                            (this@TeenSearchHistoryItemViewHolder.getRecyclerView().adapter?.notifyDataSetChanged())
                        }
                    }
                }
            } else {(this.contentView.setText(
                    ImageSpan(AppCompatResources.getDrawable(
                this.contentView .context, R.drawable.search_ic_expand)?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }).let { span ->
                    SpannableString(" ").apply {
                        (this.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE))
                    }
                }
            )).apply {
                ((this@TeenSearchHistoryItemViewHolder.contentView.setWidth(96))).apply {
                    ((this@TeenSearchHistoryItemViewHolder.contentView.setHeight(96)))
                }
            } }
        }
    }

    /**
     * The trailing slot of the chip grid, used to offer expansion once the list has been cut to
     * two rows.
     */
    class TeenSearchHistoryFooterViewHolder : RecyclerView.ViewHolder {
        private val textView : TextView

        constructor(itemView : View) : super(itemView) {
            this.textView = itemView.findViewById(R.id.itemHistoryContent)
            // Starts hidden, so the footer appears only after setFooterVisible(true) runs during
            // binding.
            itemView.setVisibility(View.GONE).apply {
                ((this@TeenSearchHistoryFooterViewHolder.textView.setText(
                    "展开"
                )))
            }
        }

        /**
         * Toggles between VISIBLE and GONE; with GONE the footer takes no room in the flex layout.
         */
        public fun setFooterVisible(visible : Boolean) {
            (visible).let { isVisible ->
                if (isVisible) (this.itemView .setVisibility(View.VISIBLE)) else (this.itemView .setVisibility(View.GONE))
            }
        }
    }
}
