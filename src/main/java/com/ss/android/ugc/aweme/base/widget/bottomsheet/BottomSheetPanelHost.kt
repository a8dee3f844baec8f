package com.ss.android.ugc.aweme.base.widget.bottomsheet

/**
 * A screen part (fragment) that hosts a bottom sheet panel and stands for it in the panel state
 * store.
 */
interface BottomSheetPanelHost : BottomSheetPanel
