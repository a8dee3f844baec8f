/*
 * The shared base for the list view models: each gets the same loading flags and the same LiveData
 * for result status.
 */
package com.bytedance.mivezo.m_discovery.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseListViewModel : ViewModel() {

    /**
     * Negative codes mean no usable data (fail, empty), and 0 means success.
     */
    companion object {
        const val STATUS_FAIL = -2
        const val STATUS_EMPTY = -1
        const val STATUS_SUCCESS = 0
    }

    val loadingLiveData = MutableLiveData<Boolean>()
    val refreshingLiveData = MutableLiveData<Boolean>()

    val statusLiveData = MutableLiveData<Int>()
    val loadMoreStatusLiveData = MutableLiveData<Int>()
}
