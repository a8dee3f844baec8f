/*
 * Keeps the latest state of any panel in an activity, paired with that panel so observers know
 * which one changed.
 */
package com.ss.android.ugc.aweme.base.widget.bottomsheet.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.base.widget.bottomsheet.BottomSheetPanel

class BottomSheetPanelStateViewModel : ViewModel(), BottomSheetStateStore {

    @Suppress("PropertyName")
    private val _state: MutableLiveData<Pair<BottomSheetPanel, BottomSheetState>> = MutableLiveData()

    /**
     * 当前 BottomSheetPanel 的状态变化
     */
    val state: LiveData<Pair<BottomSheetPanel, BottomSheetState>> = _state

    /**
     * 状态变更
     */
    fun updateState(panel: BottomSheetPanel, newState: BottomSheetState) {
        // Safe off the main thread, but posts made before the main thread runs collapse to the
        // last one.
        _state.postValue(panel to newState)
    }
}
