/*
 * Holds the newer-guide state (title, subtitle, icon, visibility, show count and tab index) as
 * LiveData. Views scoped to one activity can share and observe this state.
 */
package com.bytedance.ultraman.home.bottomview.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.base.model.UrlModel

class NewerGuideViewModel : ViewModel() {

    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val guideIcon = MutableLiveData<UrlModel>()
    val guideVisible = MutableLiveData<Boolean>()
    val showCount = MutableLiveData<Int>()
    val tabIndex = MutableLiveData<Int>()

    companion object {
        // Scopes the model to the activity, so every caller with the same activity gets the same
        // instance. The factory only runs the first time, when no instance exists yet.
        fun get(activity: FragmentActivity): NewerGuideViewModel {
            val factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return NewerGuideViewModel() as T
                }
            }
            return ViewModelProvider(activity, factory).get(NewerGuideViewModel::class.java)
        }
    }

}
