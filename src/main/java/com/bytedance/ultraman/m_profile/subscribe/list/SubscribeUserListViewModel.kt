/*
 * Fetches one page of the subscribe list on an IO thread and publishes it on the main thread
 * through liveData, which also holds the cursor for the next request.
 */
package com.bytedance.ultraman.m_profile.subscribe.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bytedance.mivezo.m_profile.subscribe.list.SubscribeListResponse
import com.bytedance.ultraman.m_profile.api.TeenProfileApi
import com.bytedance.ultraman.utils.SimpleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SubscribeUserListViewModel : ViewModel() {

    val liveData: MutableLiveData<SubscribeListResponse> = MutableLiveData()

    fun fetchSubscribeList() {
        val observer = object : SimpleObserver<SubscribeListResponse>() {
            override fun onNext(response: SubscribeListResponse) {
                response.applyLogPbToUsers()
                liveData.value = response
            }

            override fun onError(e: Throwable) {
                liveData.value = null
            }
        }
        // Requests 10 users starting at the last response's cursor. It uses 0 when nothing has
        // loaded yet or when the last call failed and left the value null.
        TeenProfileApi.api.getSubscribeList(liveData.value?.cursor ?: 0, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
