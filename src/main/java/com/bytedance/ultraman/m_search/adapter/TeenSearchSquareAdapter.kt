/*
 * Builds the rows of the search page from three inputs: the history keywords, a footer type and
 * the guess words. Either setter updates its own state and then calls `refreshItems`, which
 * rebuilds the whole row list in a fixed order. The three delegates registered at construction
 * pick the view for each row by its runtime type and share the one view model.
 */
package com.bytedance.ultraman.m_search.adapter

import com.bytedance.ultraman.m_search.model.RecommendWord
import com.bytedance.ultraman.m_search.model.TeenSearchHistory
import com.bytedance.ultraman.m_search.model.TeenSearchHistoryType
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchMiddleViewModel
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.ss.android.ugc.aweme.discover.base.MultiTypeAdapter

class TeenSearchSquareAdapter(
    private val fragment: KyBaseFragment,
    vm: TeenSearchMiddleViewModel
) : MultiTypeAdapter<Any>() {

    private val historyItems: ArrayList<TeenSearchHistory> by lazy {
        arrayListOf<TeenSearchHistory>()
    }
    private var footerType = TeenSearchHistoryType.TYPE_NULL
    private val guessWords: ArrayList<RecommendWord> by lazy {
        arrayListOf<RecommendWord>()
    }

    init {
        addDelegate(TeenSearchHistoryDelegate(vm))
        addDelegate(TeenSearchHistoryLastDelegate(vm))
        addDelegate(TeenSearchGuessWordDelegate(vm))
    }

    /**
     * A null or empty list clears the history and resets the footer to TYPE_NULL, which hides both
     * rows; a null `lastType` with a non-empty list keeps the previous footer type.
     */
    fun setHistory(list: List<TeenSearchHistory>?, lastType: TeenSearchHistoryType?) {
        historyItems.clear()
        if (list.isNullOrEmpty()) {
            footerType = TeenSearchHistoryType.TYPE_NULL
            refreshItems()
            return
        }
        lastType?.let { footerType = it }
        historyItems.addAll(list)
        refreshItems()
    }

    // Guess words are shown only when there are more than 3, capped at 12.
    fun setGuessWords(guessWords: List<RecommendWord>?) {
        // Cleared first, so a list of 3 or fewer words also removes any guess words shown before.
        this.guessWords.clear()
        if (guessWords.isNullOrEmpty() || guessWords.size <= 3) {
            refreshItems()
            return
        }
        if (guessWords.size > 12) {
            // For example, 15 words keep the first 12.
            this.guessWords.addAll(guessWords.subList(0, 12))
        } else {
            this.guessWords.addAll(guessWords)
        }
        refreshItems()
    }

    /**
     * Row order is history, footer, guess words; each part is left out when empty or TYPE_NULL, so
     * with nothing set the adapter has no rows.
     */
    private fun refreshItems() {
        val list = mutableListOf<Any>()
        if (historyItems.isNotEmpty()) {
            // The history and guess-word lists go in as single rows by reference, not copied, so a
            // later clear or add in a setter changes those rows' contents too.
            list.add(historyItems)
        }
        if (footerType != TeenSearchHistoryType.TYPE_NULL) {
            list.add(footerType)
        }
        if (guessWords.isNotEmpty()) {
            list.add(guessWords)
        }
        items.clear()
        items.addAll(list)
        // `items` is replaced at once, but the refresh is posted to the UI thread and skipped when
        // the fragment has no activity.
        fragment.activity?.runOnUiThread { notifyDataSetChanged() }
    }
}
