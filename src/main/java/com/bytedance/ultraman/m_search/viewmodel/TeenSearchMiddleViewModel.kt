/*
 * Drives the search page's history and recommended-word area. History comes from
 * TeenSearchHistoryManager and is published as a pair of list and display type, with showType kept
 * so each update carries the current state. A click on a history item or a recommended word hands
 * the keyword to the shared TeenSearchViewModel through updateSearchEntry with a source tag, then
 * reports a tracking event. expandSearch asks that view model for guess words.
 */
package com.bytedance.ultraman.m_search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ultraman.m_search.model.RecommendWord
import com.bytedance.ultraman.m_search.model.generateMobParam
import com.bytedance.ultraman.m_search.model.TeenSearchHistory
import com.bytedance.ultraman.m_search.model.TeenSearchHistoryManager
import com.bytedance.ultraman.m_search.model.TeenSearchHistoryType
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.mivezo.utils.a.EventParams
import com.bytedance.mivezo.utils.a.EventTracker

class TeenSearchMiddleViewModel(private val teenSearchViewModel: TeenSearchViewModel) : ViewModel() {
    private val historyState =
        MutableLiveData<Pair<List<TeenSearchHistory>, TeenSearchHistoryType>>()
    val historyLiveData: LiveData<Pair<List<TeenSearchHistory>, TeenSearchHistoryType>> = historyState
    /**
     * TYPE_NULL means there is no history, TYPE_NONE means the whole list is shown, and
     * TYPE_SHOW_MORE means the list was cut to HISTORY_DISPLAY_SIZE.
     */
    private var showType: TeenSearchHistoryType = TeenSearchHistoryType.TYPE_NULL

    fun refreshHistory() {
        // With 5 recent entries the first 2 are published with TYPE_SHOW_MORE; with 2 entries both
        // go out with TYPE_NONE; with 0 an empty list goes out with TYPE_NULL.
        var historyList = TeenSearchHistoryManager.getRecentHistory()
        if (historyList.isEmpty()) {
            showType = TeenSearchHistoryType.TYPE_NULL
        } else {
            if (historyList.size > HISTORY_DISPLAY_SIZE) {
                historyList = historyList.subList(0, HISTORY_DISPLAY_SIZE)
                showType = TeenSearchHistoryType.TYPE_SHOW_MORE
            } else {
                showType = TeenSearchHistoryType.TYPE_NONE
            }
        }
        historyState.value = historyList to showType
    }

    fun onHistoryItemClick(history: TeenSearchHistory?, position: Int) {
        // A null item is ignored, so nothing is searched or reported.
        if (null == history) {
            return
        }
        val hint = history.keyword
        teenSearchViewModel.updateSearchEntry("search_history", hint)
        reportHistoryClick(history, position)
    }

    private fun reportHistoryClick(history: TeenSearchHistory, position: Int) {
        val eventParams = EventParams.create()
                .put("words_content", history.keyword)
                .put("words_position", position)
                .put("words_source", "search_history")
                .getParams()
        EventTracker.report("search_history_click", eventParams)
    }

    fun collapseHistory() {
        showType = TeenSearchHistoryType.TYPE_NONE
        // Publishes the full recent list, up to 10 entries, without the 2-item cut that
        // refreshHistory applies.
        historyState.value = TeenSearchHistoryManager.getRecentHistory() to showType
    }

    fun clearHistory() {
        // Clears the stored history first, so the list published after it is empty.
        TeenSearchHistoryManager.clearHistory()
        showType = TeenSearchHistoryType.TYPE_NULL
        historyState.value = TeenSearchHistoryManager.getRecentHistory() to showType
    }

    fun onRecommendWordClick(recommendWord: RecommendWord?, position: Int) {
        val hint = recommendWord?.word
        // Returns on a null item, a null word or an empty word, which is why
        // reportRecommendWordClick can assert that recommendWord is non-null.
        if (hint.isNullOrEmpty()) {
            return
        }
        teenSearchViewModel.updateSearchEntry("recom_search", hint)
        reportRecommendWordClick(recommendWord, position)
    }

    private fun reportRecommendWordClick(recommendWord: RecommendWord?, position: Int) {
        val eventData = recommendWord!!.generateMobParam("recom_search", position)
        val eventParams = EventParams.create()
                .put("words_content", eventData.wordsContent)
                .put("words_position", eventData.wordsPosition)
                .put("words_source", eventData.wordsSource)
                .put("trending_words_from", eventData.trendingWordsFrom)
                .put("is_topic", eventData.isTopic)
                .put("group_id", eventData.groupId)
                .getParams()
        EventTracker.report("trending_words_click", eventParams)
    }

    fun expandSearch() {
        teenSearchViewModel.requestGuessWords()
    }

    companion object {
        private const val HISTORY_DISPLAY_SIZE = 2

        /**
         * teenSearchViewModel reaches only the instance created first for this fragment; later
         * calls get that existing instance back.
         */
        fun obtain(fragment: KyBaseFragment, teenSearchViewModel: TeenSearchViewModel): TeenSearchMiddleViewModel {
            return ViewModelProvider(fragment,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return TeenSearchMiddleViewModel(teenSearchViewModel) as T
                    }
                }
            )[TeenSearchMiddleViewModel::class.java]
        }
    }
}
