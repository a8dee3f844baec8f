/*
 * Loads the account's favorite videos page by page from TeenProfileApi, fetching on the io
 * scheduler and delivering results on the main thread. Results go into awemeList together with
 * refreshState, hasMore and loadMoreState codes, where -2 means error, -1 means empty and 0 means
 * success. The cursor links loadData and loadMore. filteredAwemeList hides items whose author is
 * blocked, and updateInvalidTip compares it with the full list or the account's favoriting count
 * to set the tip text the fragment shows.
 */
package com.bytedance.ultraman.m_profile.awemelist.favorite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.bytedance.mivezo.account.api.getCurrentUser
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.utils.DisposableCache
import com.bytedance.ultraman.m_profile.R
import com.bytedance.ultraman.m_profile.api.TeenProfileApi
import com.bytedance.ultraman.m_profile.awemelist.TeenAwemeListViewModel
import com.bytedance.ultraman.utils.appContext
import com.bytedance.ultraman.utils.getString
import com.bytedance.ultraman.utils.hasBlocked
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TeenLikeAwemeListViewModel : TeenAwemeListViewModel() {

    /**
     * Set only by updateInvalidTip; the fragment shows it as the adapter's bottom status and as
     * the blocked view's title.
     */
    val invalidText = MutableLiveData<String?>()
    private var invalidTipShown = false
    /**
     * Filters again each time awemeList is set, even with the same list instance; a null list maps
     * to null.
     */
    val filteredAwemeList = Transformations.map(awemeList) {
        it?.filter { checkAwemeVisible(it) }
    }

    override fun loadData() {
        // A refresh always restarts from cursor 0 and asks for 20 items.
        cursor = 0L
        addDisposable(TeenProfileApi
            .api
            .getFavoriteList(cursor, 20)
            .`subscribeOn`(Schedulers.io())
            .`observeOn`(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // An empty first page still publishes an empty list, so observers see -1
                    // together with hasMore false.
                    if (it.items.isNullOrEmpty()) {
                        awemeList.value = arrayListOf()
                        refreshState().value = -1
                        cursor = it.cursor
                        hasMore().value = false
                        return@subscribe
                    }
                    cursor = it.cursor
                    it.setAwemeListRequestId()
                    // The items are copied into a mutable list so that later inserts, removals and
                    // merges can change it in place.
                    awemeList.value = it.items.orEmpty().toMutableList()
                    refreshState().value = 0
                    hasMore().value = it.hasMore
                },
                {
                    // An error sets only refreshState and leaves the current list untouched.
                    refreshState().value = -2
                }
            ))
    }

    override fun loadMore() {
        addDisposable(TeenProfileApi
            .api
            .getFavoriteList(cursor, 10)
            .`subscribeOn`(Schedulers.io())
            .`observeOn`(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A page returned with an unchanged cursor is ignored, so no state changes.
                    if (it.cursor == cursor) {
                        return@subscribe
                    }
                    if (it.items.isNullOrEmpty()) {
                        // An empty page leaves the cursor where it was.
                        loadMoreState().value = -1
                        hasMore().value = it.hasMore
                    } else {
                        //服务端有新数据
                        it.setAwemeListRequestId()
                        val cachedList = awemeList().value?.toMutableList()
                        cachedList?.apply { mergeAwemes(this, it.items) }
                        awemeList().value = cachedList
                        val loadedList = awemeList.value
                        loadedList?.apply { mergeAwemes(this, it.items) }
                        awemeList.value = loadedList
                        hasMore().value = it.hasMore
                        loadMoreState().value = 0
                        // The cursor moves forward only after a non-empty page has been merged.
                        cursor = it.cursor
                    }
                },
                {
                    loadMoreState().value = -2
                }
            ))

    }

    /**
     * Appends the new items whose aid is not already present, keeping their order; for example,
     * [a,b] merged with [b,c] gives [a,b,c]. currentIds is built once, so repeats inside newAwemes
     * are each appended.
     */
    private fun mergeAwemes(otherAwemeList: MutableList<Aweme>, newAwemes: List<Aweme>?) {
        val currentIds = otherAwemeList.map { it.aid }.toHashSet()
        newAwemes?.apply {
            this.forEach {
                if (!currentIds.contains(it.aid)) {
                    otherAwemeList.add(it)
                }
            }
        }
    }

    /**
     * Read-only; updateInvalidTip is the only code that changes it.
     */
    val isInvalidTipShown get() = invalidTipShown

    fun updateInvalidTip(): Unit {
        // Once every page is loaded, the gap between the account's favoriting count and the visible
        // list size counts hidden or removed likes, e.g. a count of 12 with 9 visible items gives 3.
        // While pages remain, only hidden items among the loaded ones are counted.
        val invalidCount = if (hasMore().value == true) {
            (awemeList.value?.size ?: 0) - (filteredAwemeList.value?.size ?: 0)
        } else {
            (getCurrentUser()?.favoritingCount ?: 0) - (filteredAwemeList.value?.size ?: 0)
        }
        // A count of zero or less, such as a favoriting count of 9 with 10 visible items, shows
        // the no-more text instead of a count.
        invalidTipShown = invalidCount > 0
        if (invalidTipShown) {
            invalidText.value = appContext().getString(R.string.ky_profile_mine_like_aweme_list_invalid_text, invalidCount)
        } else {
            invalidText.value = getString(R.string.ky_uikit_cur_no_more)
        }
    }

    /**
     * An item is visible only when its author passes the hasBlocked check as not blocked.
     */
    private fun checkAwemeVisible(aweme: Aweme) = !aweme.author.hasBlocked()

    override fun onCleared() {
        super.onCleared()
        DisposableCache.dispose(1)
    }

    companion object
}
