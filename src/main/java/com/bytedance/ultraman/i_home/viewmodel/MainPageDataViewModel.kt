/*
 * Shares main-screen tab state between the tab bar and the pages of one activity through LiveData.
 * Pages report home feed loading by home tab key, which loadTab and setTab map to the bottom tab
 * before posting to the refresh-start and refresh-end streams. Every setter uses setValue, so
 * calls must be made on the main thread.
 */
package com.bytedance.ultraman.i_home.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The main screen's tab data, one per activity: which bottom tab is refreshing (the tab bar spins
 * its icon until the refresh ends), re-clicks of a tab (the page on it refreshes) and which top
 * tab of the home page (subscribe / recommend) to show.
 */
class MainPageDataViewModel : ViewModel() {

    companion object {
        /**
         * Scoped to the activity, so all its fragments that call get share one instance.
         */
        @JvmStatic
        fun get(activity: FragmentActivity): MainPageDataViewModel =
            ViewModelProvider(activity).get(MainPageDataViewModel::class.java)

        /**
         * Home top-tab keys start with this id, the same one HomeTabManager starts on.
         */
        private const val HOME_TAB = "TEEN_TAB_HOME"
    }

    /** A bottom tab whose refresh started. */
    val tabSwitchLiveData = MutableLiveData<String>()

    /** A bottom tab whose refresh ended. */
    val tabTipLiveData = MutableLiveData<String>()

    /** A tab (bottom, or the home page's top tabs) clicked again: its page refreshes. */
    val tabState = MutableLiveData<String>()

    /**
     * Read-only outside through getTabNameEvent; only updateCurrentTab writes it.
     */
    private val tabNameEvent = MutableLiveData<String>()
    private val tabSelect = MutableLiveData<Any?>()

    /** The bottom tab [tab] was clicked while shown. */
    fun updateCurrentTab(tab: String) {
        tabNameEvent.value = tab
        tabState.value = tab
    }

    fun getTabNameEvent(): LiveData<String> = tabNameEvent

    fun startTabRefresh(tab: String) {
        tabSwitchLiveData.value = tab
    }

    fun finishTabRefresh(tab: String) {
        tabTipLiveData.value = tab
    }

    /** A home feed started loading for [tab] (a home tab key): the home tab shows it. */
    fun loadTab(tab: String) {
        startTabRefresh(bottomTabOf(tab))
    }

    /** The home feed finished loading. */
    fun setTab(tab: String) {
        finishTabRefresh(bottomTabOf(tab))
    }

    /**
     * e.g. "TEEN_TAB_HOME_RECOMMEND" maps to "TEEN_TAB_HOME"; other keys come back unchanged.
     */
    private fun bottomTabOf(tab: String) = if (tab.startsWith(HOME_TAB)) HOME_TAB else tab

    /** The home page's top tab to show ("TEEN_TAB_HOME_SUBSCRIBE" / "TEEN_TAB_HOME_RECOMMEND"). */
    fun tabSelectData(): LiveData<Any?> = tabSelect

    /** The top tab [key] was clicked again: shown, and its feed refreshes. */
    fun selectTab(key: String) {
        // Selects and refreshes, where setBackPageFeedType only selects.
        tabSelect.value = key
        tabState.value = key
    }

    /** The home page shows the feed of [key] when the user comes back to it. */
    fun setBackPageFeedType(key: String) {
        tabSelect.value = key
    }
}
