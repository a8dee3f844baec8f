/*
 * Feed view model built on TeenBaseFeedFragmentVM that exposes albumPairs, a LiveData list of
 * TeenSearchAlbumPair, for a fragment to observe.
 */
package com.bytedance.ultraman.m_search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.m_search.model.TeenSearchAlbumPair
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment

class TeenSearchAlbumViewModel : TeenBaseFeedFragmentVM() {
    val albumPairs = MutableLiveData<List<TeenSearchAlbumPair>>()

    companion object {
        // The factory builds a new instance only when the fragment has none yet; otherwise
        // ViewModelProvider returns the existing one, so it survives configuration changes.
        fun obtain(fragment: KyBaseFragment): TeenSearchAlbumViewModel {
            return ViewModelProvider(fragment,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return TeenSearchAlbumViewModel() as T
                    }
                }
            )[TeenSearchAlbumViewModel::class.java]
        }
    }
}
