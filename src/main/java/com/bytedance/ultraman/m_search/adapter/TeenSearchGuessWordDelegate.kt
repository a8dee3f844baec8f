/*
 * Renders a block of recommended search words inside a larger list. The delegate claims rows whose
 * data is a list ending in a RecommendWord and gives that list to a holder showing it in a nested
 * two-column grid. Each word cell shows its text and, for hot words, an icon, capping the text
 * width so text and icon fit one column. It reports a show event on every bind. Word and
 * refresh-icon clicks go to TeenSearchMiddleViewModel, and do nothing when it is null.
 */
package com.bytedance.ultraman.m_search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.ultraman.m_search.R
import com.bytedance.ultraman.m_search.model.RecommendWord
import com.bytedance.ultraman.m_search.model.generateMobParam
import com.bytedance.ultraman.m_search.model.isHotWord
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchMiddleViewModel
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.mivezo.utils.a.EventParams
import com.bytedance.mivezo.utils.a.EventTracker
import com.ss.android.ugc.aweme.common.adapter.AdapterDelegate

class TeenSearchGuessWordDelegate(private val viewModel: TeenSearchMiddleViewModel? = null) : AdapterDelegate<List<Any>>() {

    /**
     * Only the last element is inspected, and rows that are not lists are rejected;
     * onBindViewHolder then casts the whole list to List<RecommendWord> without checking the other
     * elements.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = (items[position] as? List<Any>)?.let { it.last() is RecommendWord } ?: false

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TeenSearchGuessWordViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.teen_search_item_guess_word, parent, false
            ), viewModel
        )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (items[position] as? List<Any>)?.also {
            (holder as? TeenSearchGuessWordViewHolder)?.updateItems(it as List<RecommendWord>)
        }
    }


    /**
     * Owns the nested grid, whose inner adapter reads the items field directly, so updateItems
     * changes what the grid shows by swapping that field and notifying.
     */
    class TeenSearchGuessWordViewHolder(itemView: View, private val viewModel: TeenSearchMiddleViewModel?) : RecyclerView.ViewHolder(itemView) {
        private val itemRecyclerView = itemView.findViewById<RecyclerView>(R.id.itemGuessWordRecycler)

        private val adapter = object : RecyclerView.Adapter<TeenSearchGuessWordItemViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeenSearchGuessWordItemViewHolder {
                return TeenSearchGuessWordItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.teen_search_item_guess_word_list_item, parent, false
                    ), viewModel
                )
            }

            override fun onBindViewHolder(holder: TeenSearchGuessWordItemViewHolder, position: Int) {
                getItemAt(position)?.also {
                    holder.bind(it, position)
                }
            }

            override fun onViewAttachedToWindow(holder: TeenSearchGuessWordItemViewHolder) {
                super.onViewAttachedToWindow(holder)
                getItemAt(holder.adapterPosition)?.also {
                }
            }


            // items is declared after this adapter but is only read when the RecyclerView asks,
            // and init, which attaches the adapter, runs after items is set.
            override fun getItemCount() = items.size

            private fun getItemAt(index: Int): RecommendWord? {
                return if (index >= 0 && index < items.size) items[index] else null
            }
        }


        private val refreshBtn = itemView.findViewById<ImageView>(R.id.itemChangeGuessWord)

        private var items: List<RecommendWord> = listOf()

        init {
            // Two columns match the divide-by-two in the hot-word width limit below.
            itemRecyclerView.layoutManager = GridLayoutManager(itemView.context, 2)
            itemRecyclerView.adapter = adapter
            refreshBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    viewModel?.expandSearch()
                }
            })

        }

        fun updateItems(datas: List<RecommendWord>) {
            // 布局计算中不能刷新，延后到下一帧
            if (itemRecyclerView.isComputingLayout) {
                // The list swap and the notify are posted together, so the adapter never sees new
                // items before it is told about them.
                itemRecyclerView.post {
                    items = datas
                    adapter.notifyDataSetChanged()
                }
            } else {
                items = datas
                adapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * Shows one recommended word. guessWord keeps the last bound word for the click handler, which
     * passes it with the adapter position, and it is still null if clicked before any bind.
     */
    class TeenSearchGuessWordItemViewHolder(itemView: View, private val viewModel: TeenSearchMiddleViewModel?) : RecyclerView.ViewHolder(itemView) {

        private val listItemGuessWordContent = itemView.findViewById<TextView>(R.id.listItemGuessWordContent)

        private val listItemGuessWordTag = itemView.findViewById<ImageView>(R.id.listItemGuessWordTag)

        private val halfScreenWidth: Float = DimensionUtils.getScreenWidth(itemView.context) * 0.5f

        /**
         * Width from the layout, read once so each bind can undo a cap set for an earlier hot word
         * on this recycled view.
         */
        private val defaultContentWidth: Int = listItemGuessWordContent.layoutParams.width

        private var guessWord: RecommendWord? = null

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    viewModel?.onRecommendWordClick(guessWord, adapterPosition)
                }
            })
        }

        fun bind(data: RecommendWord, pos: Int) {
            guessWord = data

            // Icon and width are reset first, so a holder reused from a hot word does not keep its
            // icon or narrowed text.
            listItemGuessWordTag.setImageDrawable(null)
            listItemGuessWordContent.layoutParams.width = defaultContentWidth
            listItemGuessWordContent.text = data.word
            if (data.isHotWord()) {
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.search_ic_hot
                )?.also {
                    // 限制文字宽度：(屏幕宽度 - 36dp) / 2 - (标签 margin + 标签宽度)
                    val screenWidth = DimensionUtils.getScreenWidth(itemView.context)
                    val maxLimitDrawableTotalWidth = (screenWidth -
                            DimensionUtils.dip2Px(ViewUtils.getAppContext(), 36f)
                            ) / 2

                    val marginWidth = (listItemGuessWordTag.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        params.marginStart + params.marginEnd
                    } ?: 0
                    val drawableTotalWidth = it.intrinsicWidth + marginWidth

                    val textWidth = listItemGuessWordContent.paint.measureText(data.word)
                    // Example: a 1080 px screen at density 3 gives (1080 - 108) / 2 = 486. An icon
                    // 36 px wide with margins 6 + 6 makes 48, so text measuring 500 px is capped
                    // at 438 px, and text under 438 keeps the default width.
                    if (textWidth >= maxLimitDrawableTotalWidth - drawableTotalWidth) {
                        listItemGuessWordContent.layoutParams.width =
                            (maxLimitDrawableTotalWidth - drawableTotalWidth).toInt()
                    }

                    listItemGuessWordTag.setImageDrawable(it)
                }
            }
            // Runs on every bind, so a word scrolled back into view or rebound by updateItems is
            // reported again.
            reportShow(data, pos)
        }

        private fun reportShow(data: RecommendWord, pos: Int) {
            // pos comes from the inner grid, so it is the word's index within this block, reported
            // with the source tag recom_search.
            val hotwordParams =
                data.generateMobParam("recom_search", pos)
            val params = EventParams.create()
                .put("words_content", hotwordParams.wordsContent)
                .put("words_position", hotwordParams.wordsPosition)
                .put("words_source", hotwordParams.wordsSource)
                .put("trending_words_from", hotwordParams.trendingWordsFrom)
                .put("is_topic", hotwordParams.isTopic)
                .put("group_id", hotwordParams.groupId)
                .getParams()
            EventTracker.report("trending_words_show", params)
        }

    }

}
