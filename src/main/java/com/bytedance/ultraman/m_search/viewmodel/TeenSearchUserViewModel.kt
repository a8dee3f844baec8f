/*
 * Runs a paged user search for a keyword and publishes the results as LiveData. refresh clears the
 * cursor and impression id and asks for the first page, while loadMore asks for the next page from
 * the stored cursor. Each response updates the cursor, impression id and hasMore, then either
 * replaces users (refresh) or appends to it (load more), and sets a status code on refreshStatus
 * or loadMoreStatus. The request runs on the IO scheduler and the observer runs on the main
 * thread, so the LiveData values can be set directly.
 */
package com.bytedance.ultraman.m_search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.search.RequestParamProxy
import com.bytedance.ultraman.m_search.api.TeenSearchApi
import com.bytedance.ultraman.m_search.model.UserSearchResult
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.utils.SimpleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TeenSearchUserViewModel : ViewModel() {
    /**
     * Holds the cursor from the last response and is sent as the offset of the next request. A
     * refresh resets it to 0.
     */
    private var offset // 返回给服务器的偏移
            = 0
    /**
     * Holds the impression id from the last response and is sent with the next page request. It is
     * sent as an empty string while null.
     */
    var imprId: String? = null
    var hasMore = true // 有无更多
    /**
     * Both status fields use 0 for loading, 1 for success, 2 for an empty page and 3 for an error.
     * Each field is driven only by its own kind of request.
     */
    val refreshStatus = MutableLiveData<Int>()
    val loadMoreStatus = MutableLiveData<Int>()
    val users = MutableLiveData<List<User>>()
    fun refresh(param: RequestParamProxy?) {
        requestUsers(true, param)
    }

    fun loadMore(param: RequestParamProxy?) {
        requestUsers(false, param)
    }

    private fun requestUsers(refresh: Boolean, param: RequestParamProxy?) {
        // A null param changes no status and sends no request, so observers keep their previous
        // state.
        if (param == null) {
            return
        }
        // The reset happens before the request below is built, so a refresh always sends offset 0
        // and an empty impression id.
        if (refresh) {
            offset = 0
            imprId = null
            refreshStatus.value = 0 // 加载中
        } else {
            loadMoreStatus.value = 0 // 加载中
        }
        val observer = object : SimpleObserver<UserSearchResult>() {
            override fun onNext(userSearchResult: UserSearchResult) {
                // The cursor, impression id and hasMore are updated before the emptiness check, so
                // even an empty page moves the cursor and can turn hasMore off.
                userSearchResult.setRequestIdOnUsers()
                imprId = userSearchResult.logPb?.imprId
                hasMore = userSearchResult.hasMore()
                offset = userSearchResult.getCursor()
                val newData: List<User>? = userSearchResult.getUserList()
                if (refresh) {
                    // An empty first page leaves the old users value in place; only the status
                    // reports that there is no data.
                    if (newData.isNullOrEmpty()) {
                        refreshStatus.value = 2 // 无数据
                    } else {
                        users.value = userSearchResult.getUserList()
                        refreshStatus.value = 1 // 成功
                    }
                } else {
                    if (newData.isNullOrEmpty()) {
                        loadMoreStatus.value = 2 // 无数据
                    } else {
                        // The old and new pages are copied into a fresh list so that a new List is
                        // posted. For example, 20 loaded users plus 20 new ones post a list of 40.
                        val oldData = users.value
                        val list = ArrayList<User>()
                        if (oldData != null) {
                            list.addAll(oldData)
                        }
                        if (userSearchResult.getUserList() != null) {
                            list.addAll(userSearchResult.getUserList()!!)
                        }
                        users.value = list
                        loadMoreStatus.value = 1 // 成功
                    }
                }
            }

            // On an error the cursor, impression id and hasMore stay unchanged, so calling
            // loadMore again asks for the same page.
            override fun onError(e: Throwable) {
                if (refresh) {
                    refreshStatus.value = 3 // 失败
                } else {
                    loadMoreStatus.value = 3 // 失败
                }
            }
        }
        // Pages are requested 20 users at a time.
        TeenSearchApi.createApi().requestSearchUserList(param.keyword, offset, 20, imprId
            ?: "", param.enterMethod)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    companion object {
        /**
         * The factory only builds a new instance. ViewModelProvider keeps one instance per
         * fragment, so repeated calls for the same fragment return the same model.
         */
        fun getViewModel(fragment: KyBaseFragment): TeenSearchUserViewModel {
            return ViewModelProvider(fragment, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return TeenSearchUserViewModel() as T
                }
            }).get(TeenSearchUserViewModel::class.java)
        }
    }
}
