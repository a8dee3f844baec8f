/*
 * Loads the channel list for a channel type and publishes it along with a header text, ageDescTop.
 * The first call starts a RequestThrottle. If a response arrives while that throttle is still
 * waiting, applying it is handed to runWhenDone; otherwise it is applied at once. Errors bypass
 * the throttle. All results update loadingLiveData, statusLiveData, channelsLiveData and the
 * header on the main thread.
 */
package com.bytedance.mivezo.m_discovery.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.ultraman.m_discovery.api.ChannelListApi
import com.bytedance.ultraman.m_discovery.model.Channel
import com.bytedance.ultraman.m_discovery.model.ChannelListResponse
import com.bytedance.mivezo.utils.RequestThrottle
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ChannelListViewModel : BaseListViewModel() {

    private val channelListApi = ChannelListApi.create()

    /**
     * The header starts as an empty string and is reset to empty when a load fails.
     */
    private val ageDescTopLiveData: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = ""
    }

    val ageDescTopData: LiveData<String> = ageDescTopLiveData

    val showEmptyLiveData = MutableLiveData<Boolean>(false)

    val channelsLiveData: MutableLiveData<List<Channel>> = MutableLiveData()

    /**
     * Only the first loadChannels call starts the throttle, but every later response still checks
     * isWaiting.
     */
    private var firstLoad = true
    private val requestThrottle = RequestThrottle()

    fun loadChannels(channelType: Int) {
        if (firstLoad) {
            firstLoad = false
            requestThrottle.start(400)
        }

        loadingLiveData.value = true
        channelListApi.getChannelListV2(channelType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ChannelListResponse> {
                override fun onNext(t: ChannelListResponse) {
                    // The handling is wrapped in a lambda so it can run now or later through the
                    // throttle. An empty list leaves channelsLiveData and the header as they were
                    // and only reports STATUS_EMPTY.
                    val callback: () -> Unit = {
                        if (t.channelList.isEmpty()) {
                            loadingLiveData.value = false
                            statusLiveData.value = STATUS_EMPTY
                        } else {
                            loadingLiveData.value = false
                            statusLiveData.value = STATUS_SUCCESS
                            channelsLiveData.value = t.channelList.toMutableList()
                            ageDescTopLiveData.value = t.ageDescTop
                        }
                    }
                    // While the throttle is still waiting, hand the result over to it
                    if (requestThrottle.isWaiting()) {
                        requestThrottle.runWhenDone(callback)
                    } else {
                        callback.invoke()
                    }
                }

                // Applied immediately without checking the throttle, clearing the channels and
                // header so nothing from an earlier load remains.
                override fun onError(e: Throwable) {
                    loadingLiveData.value = false
                    channelsLiveData.value = mutableListOf()
                    statusLiveData.value = STATUS_FAIL
                    ageDescTopLiveData.value = ""
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

}
