/*
 * Holds the state of the search page that is shared through the activity. This covers the page
 * state, the current search parameters, the selected hint word, the guessed words and the input
 * text, each exposed read-only as LiveData. updateSearchEntry builds new parameters from the
 * current ones. selectHint publishes a hint and reports a trending_words_show event when its word
 * is not empty. requestGuessWords fetches recommended words for the current user's age and
 * publishes only non-empty lists; errors are ignored.
 */
package com.bytedance.ultraman.m_search.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.ultraman.search.RequestParamProxy
import com.bytedance.ultraman.m_search.api.TeenSearchApi
import com.bytedance.ultraman.m_search.model.GuessWordsResult
import com.bytedance.ultraman.m_search.model.RecommendWord
import com.bytedance.ultraman.m_search.model.generateMobParam
import com.bytedance.mivezo.utils.a.EventParams
import com.bytedance.mivezo.utils.a.EventTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class TeenSearchViewModel : ViewModel() {
    private val pageState = MutableLiveData<Int>()

    private val searchParams = MutableLiveData<RequestParamProxy>()
    val searchParamsLive: LiveData<RequestParamProxy>
        get() = searchParams

    private val selectedHint = MutableLiveData<RecommendWord>()
    val selectedHintLive: LiveData<RecommendWord>
        get() = selectedHint

    private val guessWords = MutableLiveData<List<RecommendWord>>()

    val guessWordsLive: LiveData<List<RecommendWord>>
        get() = guessWords

    private val inputText = MutableLiveData<String>()
    val inputTextLive: LiveData<String>
        get() = inputText

    /**
     * These start values mean observers immediately receive page state 0 and an empty input text.
     */
    init {
        pageState.value = 0
        inputText.value = ""
    }

    fun setPageState(state: Int) {
        pageState.value = state
    }

    fun setSearchParams(searchParams: RequestParamProxy?) {
        this.searchParams.value = searchParams
    }

    fun updateSearchEntry(enterMethod: String, keyword: String) {
        // If no parameters have been set yet, the value stays null and copy is not called.
        searchParams.value = searchParams.value?.copy(enterMethod, keyword)
    }

    fun getPageState(): LiveData<Int> = pageState

    /**
     * The hint is published even when its word is empty, but only a non-empty word is reported.
     */
    fun selectHint(hint: RecommendWord) {
        selectedHint.value = hint
        if (hint.word.isNotEmpty()) {
            reportHintShow(hint, 0)
        }
    }

    /**
     * Builds the event fields from the word using the fixed source "search_bar_inner" and position
     * 0, then reports them as trending_words_show.
     */
    private fun reportHintShow(guessWord: RecommendWord, recommendIndex: Int) {
        val params = guessWord.generateMobParam("search_bar_inner", 0)
        val json = EventParams.create()
            .put("words_content", params.wordsContent)
            .put("words_position", params.wordsPosition)
            .put("words_source", params.wordsSource)
            .put("trending_words_from", params.trendingWordsFrom)
            .put("is_topic", params.isTopic)
            .put("group_id", params.groupId)
            .getParams()
        EventTracker.report("trending_words_show", json)
    }

    fun requestGuessWords() {
        // When there is no current user, age 0 is sent.
        val age = AccountProxyService.userService().getCurUser()?.age ?: 0
        TeenSearchApi.createApi().requestGuessWord(age)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: GuessWordsResult ->
                if (!result.wordList.isNullOrEmpty()) {
                    // A null or empty list from the server keeps the previously published words.
                    guessWords.value = result.wordList
                }
            }, IgnoreErrorConsumer)
    }

    /**
     * Supplying an error consumer keeps RxJava from raising its missing-handler error. A failed
     * fetch therefore just leaves guessWords unchanged.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
        }
    }

    companion object {
        /**
         * The model is scoped to the activity, so every fragment of that activity that calls this
         * gets the same instance.
         */
        fun getViewModel(activity: FragmentActivity): TeenSearchViewModel {
            return ViewModelProvider(activity, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return TeenSearchViewModel() as T
                }
            }).get(TeenSearchViewModel::class.java)
        }
    }


}
