package com.bytedance.ultraman.m_profile.awemelist

import androidx.lifecycle.MutableLiveData
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 视频列表ViewModel
 */
abstract class TeenAwemeListViewModel : TeenBaseFeedFragmentVM(){

    protected var disposable: Disposable? = null

    protected var cursor = 0L

    private val disposables = CompositeDisposable()

    /** Sec user id of the user whose videos the list shows (the works list loads by it). */
    val enterSecUserId: MutableLiveData<String> = MutableLiveData()

    /** Keeps a pending request, so it is disposed with the view model. */
    protected fun addDisposable(d: Disposable) {
        disposables.add(d)
    }

    val keyword: MutableLiveData<String> = MutableLiveData()

    val selectedAweme: MutableLiveData<Aweme> = MutableLiveData()

    abstract fun loadData()

    abstract fun loadMore()

    fun setKeyword(keyword: String?) {
        // Resetting the cursor makes the next load for a new keyword start from the first page.
        // postValue makes this callable from any thread.
        cursor = 0
        this.keyword.postValue(keyword)
    }

    fun setSelectedAweme(aweme: Aweme?) {
        selectedAweme.postValue(aweme)
    }

    val awemeList: MutableLiveData<MutableList<Aweme>> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        // Disposing the pending request stops its callback from updating LiveData after the
        // ViewModel is gone.
        disposable?.dispose()
        disposables.dispose()
    }
}
