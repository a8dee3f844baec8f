/*
 * Keeps one activity's shared paging and tab state and relays pager, tab-bar and feed events to
 * observers through LiveData. Pages are named: setPages fixes their order, and every name-based
 * call looks the name up in that list, so a name or index outside it is ignored. A move goes
 * through the ScrollSwitchListener given to setSwitchListener when there is one, otherwise through
 * the page-index LiveData. Fragments reach the shared instance with get and subscribe through the
 * observe methods.
 */
package com.bytedance.ultraman.i_home.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ultraman.i_home.PageInfo

/**
 * Stands between a swipeable pager of named pages (the main screen's feed / author pages, the
 * detail feed's) and everything that moves it: one instance per activity. It keeps the pages
 * and which one is current, the video the feed page shows (the author page follows it), the
 * bottom tab, and passes tab clicks, scroll state and offsets on to the observers.
 */
class ScrollSwitchViewModel : ViewModel() {

    companion object {
        @JvmStatic
        fun get(activity: FragmentActivity): ScrollSwitchViewModel =
            ViewModelProvider(activity).get(ScrollSwitchViewModel::class.java)
    }

    /**
     * Empty until setPages runs, so before then every name lookup gives -1 and tabNameAt gives
     * null.
     */
    private var pages: List<PageInfo> = emptyList()
    private var switchListener: ScrollSwitchListener? = null
    /**
     * Null only before the first setPages or initTab, or after setPages with an empty list.
     */
    private var currentPage: String? = null
    /**
     * Keeps this starting value until selectTab first runs.
     */
    private var currentTab: String = "TEEN_TAB_HOME"

    /**
     * Every setter below writes with setValue, so each method that sets one must run on the main
     * thread; an observer that starts watching gets the last value set, if any.
     */
    private val currentPageIndex = MutableLiveData<Int>()
    private val aweme = MutableLiveData<Any?>()
    private val sidePageName = MutableLiveData<String>()
    private val tabSync = MutableLiveData<Any?>()
    private val scrollEnabled = MutableLiveData<Boolean?>()
    private val tabClick = MutableLiveData<String>()
    private val tabLongClick = MutableLiveData<String>()
    private val shadowOffset = MutableLiveData<Triple<Int, Float, Int>>()
    private val scrollState = MutableLiveData<Int>()

    // ---- pages ----

    fun setSwitchListener(listener: ScrollSwitchListener?) {
        switchListener = listener
    }

    /** The pages in pager order; the current page keeps its name if it is still among them. */
    fun setPages(pages: List<PageInfo>) {
        // Copied, so later changes to the caller's list do not reorder these pages.
        this.pages = ArrayList(pages)
        // The lookup searches the new list. Example: with current "author", new pages [feed,
        // author] keep "author", new pages [feed] make it "feed", and an empty list makes it null.
        if (currentPage == null || indexOf(currentPage!!) < 0) {
            currentPage = pages.firstOrNull()?.name
        }
    }

    /**
     * getOrNull gives null for a negative or too-large index instead of throwing.
     */
    fun tabNameAt(index: Int): String? = pages.getOrNull(index)?.name

    /**
     * The first page with that name wins, so duplicate names always resolve to the earlier one; -1
     * when absent.
     */
    private fun indexOf(name: String): Int = pages.indexOfFirst { it.name == name }

    /** Makes [name] the current page; [notify] also tells the observers of the page index. */
    fun initTab(name: String, notify: Boolean) {
        // Stored even when the name is not among the pages; in that case no index is ever posted.
        currentPage = name
        if (notify) {
            val index = indexOf(name)
            if (index >= 0) {
                currentPageIndex.value = index
            }
        }
    }

    /** The pager selected the page at [index]. */
    fun selectPage(index: Int) {
        // An out-of-range index returns here and leaves both the current page and the observers
        // untouched.
        val name = tabNameAt(index) ?: return
        currentPage = name
        currentPageIndex.value = index
    }

    fun isCurrentPage(name: String): Boolean = currentPage == name

    /**
     * Moves the pager to the page named [name]: through the bound pager when there is one, else
     * through the page-index observers. An unknown name does nothing.
     */
    @JvmOverloads
    fun switchToPage(name: String, smooth: Boolean = false) {
        // Example: with pages [feed, author], switchToPage("author", true) calls selectItem(1,
        // true) on a bound pager.
        val index = indexOf(name)
        if (index < 0) {
            return
        }
        // With a bound pager, neither currentPage nor the index LiveData changes here; only the
        // pager is told.
        val listener = switchListener
        if (listener != null) {
            if (smooth) listener.selectItem(index, true) else listener.selectItem(index)
        } else {
            currentPage = name
            currentPageIndex.value = index
        }
    }

    /** Shows [name] in its slot instead of the page that shares it. */
    fun switchTab(name: String) {
        // Only the side-page LiveData changes; currentPage and the page list stay as they are.
        sidePageName.value = name
    }

    // ---- the video on the feed page ----

    fun updateAweme(item: Any?) {
        aweme.value = item
    }

    /**
     * Reads the LiveData's value directly, so it is null until updateAweme first runs and is the
     * last item given after that, even with no observer.
     */
    fun currentData(): Any? = aweme.value

    // ---- scrolling ----

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled.value = enabled
    }

    fun onScrollStateChanged(state: Int) {
        scrollState.value = state
    }

    fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        // Packed in call order: first is position, second is offset, third is offsetPixels.
        shadowOffset.value = Triple(position, offset, offsetPixels)
    }

    // ---- bottom tabs ----

    /** The bottom tab [tab] is now shown. */
    fun selectTab(tab: String) {
        // The field answers getCurrentTab at once, and the LiveData tells observers.
        currentTab = tab
        tabSync.value = tab
    }

    fun getCurrentTab(): String = currentTab

    fun onTabClick(tab: String) {
        tabClick.value = tab
    }

    fun onTabLongClick(tab: String) {
        tabLongClick.value = tab
    }

    // ---- observers ----

    fun observeCurrentPageIndex(owner: LifecycleOwner, observer: Observer<Int>) =
        currentPageIndex.observe(owner, observer)

    fun observeAweme(owner: LifecycleOwner, observer: Observer<Any?>) = aweme.observe(owner, observer)

    fun observeTabName(owner: LifecycleOwner, observer: Observer<String>) =
        sidePageName.observe(owner, observer)

    fun observeTabSync(owner: LifecycleOwner, observer: Observer<Any?>) = tabSync.observe(owner, observer)

    fun observeScrollEnabled(owner: LifecycleOwner, observer: Observer<Boolean?>) =
        scrollEnabled.observe(owner, observer)

    fun observeCurrentTab(owner: LifecycleOwner, observer: Observer<String>) = tabClick.observe(owner, observer)

    fun observeTabClick(owner: LifecycleOwner, observer: Observer<String>) = tabLongClick.observe(owner, observer)

    fun observeShadowOffset(owner: LifecycleOwner, observer: Observer<Triple<Int, Float, Int>>) =
        shadowOffset.observe(owner, observer)

    fun observeSettingState(owner: LifecycleOwner, observer: Observer<Int>) = scrollState.observe(owner, observer)
}
