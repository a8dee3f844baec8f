/*
 * Returns the activity's single BottomSheetPanelStateViewModel, creating it on the first call.
 */
package com.ss.android.ugc.aweme.base.widget.bottomsheet.core

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

fun obtainStateStore(storeOwner: AppCompatActivity): BottomSheetStateStore = ViewModelProvider(
        storeOwner.viewModelStore, ViewModelProvider.NewInstanceFactory()).get(BottomSheetPanelStateViewModel::class.java)
