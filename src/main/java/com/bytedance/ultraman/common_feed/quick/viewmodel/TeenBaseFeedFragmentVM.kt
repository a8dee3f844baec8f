/*
 * Groups the LiveData one feed page shares between the code that loads it and the code that draws
 * it. Every accessor returns the same mutable instance, so writers set values straight into it and
 * every observer sees each change. The two plain ints, enterType and selectType, are not
 * observable: readers fetch them when they react to a LiveData change. An observer of
 * selectedPosition therefore sees the right reason only if setSelectType runs before the position
 * is set.
 */
package com.bytedance.ultraman.common_feed.quick.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ultraman.basemodel.Aweme

/**
 * State of one feed page (recommend, subscribe, detail, album, search result): the list of
 * videos and the results of its loads. Load states: 0 loaded, -1 nothing (more) to load,
 * -2 failed. The presenters and page loaders write it; the feed fragment and its panels observe it.
 */
open class TeenBaseFeedFragmentVM : ViewModel() {

    /**
     * Typed as a read-only List, so a change means setting a whole new list, which is also what
     * notifies observers.
     */
    private val awemeList = MutableLiveData<List<Aweme>>()
    private val refreshState = MutableLiveData<Int>()
    private val loadMoreState = MutableLiveData<Int>()
    private val beforeState = MutableLiveData<Int>()
    private val hasBefore = MutableLiveData<Boolean>()
    private val hasMore = MutableLiveData<Boolean>()
    private val currentPosition = MutableLiveData<Int>()
    private val targetPosition = MutableLiveData<Int>()
    private val smoothScrollPosition = MutableLiveData<Int>()
    private val loadMoreTrigger = MutableLiveData<Boolean>()
    private val selectedPosition = MutableLiveData<Int>()

    /**
     * Plain fields, not LiveData: nobody is told when they change, so they must be set before the
     * change they describe is published.
     */
    private var enterType = 0
    private var selectType = 0

    /** The videos of the page, in the order they are shown. */
    fun awemeList(): MutableLiveData<List<Aweme>> = awemeList

    /** Result of the first load or a pull-to-refresh. */
    fun refreshState(): MutableLiveData<Int> = refreshState

    /** Result of loading the next page. */
    fun loadMoreState(): MutableLiveData<Int> = loadMoreState

    /** Result of loading the page before the first item (album feeds). */
    fun beforeState(): MutableLiveData<Int> = beforeState

    /**
     * Whether there is a page before the first item: the counterpart of hasMore for loads toward
     * the start of the list.
     */
    fun hasBefore(): MutableLiveData<Boolean> = hasBefore

    /**
     * Whether the list may go on past its last item.
     */
    fun hasMore(): MutableLiveData<Boolean> = hasMore

    /** Position of the item on screen. */
    fun currentPosition(): MutableLiveData<Int> = currentPosition

    /** A position the pager is asked to jump to. */
    fun targetPosition(): MutableLiveData<Int> = targetPosition

    /** A position the pager is asked to scroll to smoothly. */
    fun smoothScrollPosition(): MutableLiveData<Int> = smoothScrollPosition

    /** Set to true when the pager reaches the end and wants the next page. */
    fun loadMoreTrigger(): MutableLiveData<Boolean> = loadMoreTrigger

    /** An item picked in a list outside the pager (album episode panel). */
    fun selectedPosition(): MutableLiveData<Int> = selectedPosition

    /** How the page was entered: 0 default, 1 from a list, 2 returning to it. */
    fun getEnterType(): Int = enterType

    /**
     * Takes any int; only the values listed on getEnterType carry a meaning.
     */
    fun setEnterType(type: Int) {
        enterType = type
    }

    /** Why [selectedPosition] changed (1: picked by the user in the panel). */
    fun getSelectType(): Int = selectType

    fun setSelectType(type: Int) {
        selectType = type
    }

    /**
     * Every call with the same fragment returns one instance, so the presenters and panels that
     * share the fragment share this state.
     */
    companion object {
        /** The page's view model, kept by the fragment across configuration changes. */
        fun of(fragment: Fragment): TeenBaseFeedFragmentVM =
            ViewModelProvider(fragment)[TeenBaseFeedFragmentVM::class.java]
    }
}
