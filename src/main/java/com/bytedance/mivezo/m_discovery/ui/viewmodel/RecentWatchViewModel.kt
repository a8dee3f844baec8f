/*
 * Fetches the recently watched albums on each call and publishes them with an array of age
 * descriptions. Progress is reported through the base loading and status LiveData. The request
 * runs on the io scheduler and its result is applied on the main thread.
 */
package com.bytedance.mivezo.m_discovery.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.ultraman.m_discovery.api.RecentWatchApi
import com.bytedance.ultraman.m_discovery.model.RecentWatchResponse
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RecentWatchViewModel : BaseListViewModel() {

    private val recentWatchApi = RecentWatchApi.create()
    val recentWatchLiveData = MutableLiveData<List<TeenAlbumInfo>>()
    val ageDescLiveData = MutableLiveData<Array<String>>()

    fun loadRecentWatch() {
        loadingLiveData.value = true
        recentWatchApi.getRecentWatch()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RecentWatchResponse> {
                // On failure the previous list and descriptions are kept; only the loading flag
                // and status change.
                override fun onError(e: Throwable) {
                    loadingLiveData.value = false
                    statusLiveData.value = STATUS_FAIL
                }

                // Every response counts as success, even one with an empty list, because there is
                // no STATUS_EMPTY path here; observers must inspect recentWatchLiveData to tell.
                override fun onNext(t: RecentWatchResponse) {
                    loadingLiveData.value = false
                    recentWatchLiveData.value = t.recentWatch
                    ageDescLiveData.value = t.ageDesc
                    statusLiveData.value = STATUS_SUCCESS
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

            })
    }

}
