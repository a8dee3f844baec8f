/*
 * Shows the search page's middle state, a vertical list of guess words and search history filled
 * by TeenSearchSquareAdapter. It shares the activity-scoped TeenSearchViewModel and builds its own
 * TeenSearchMiddleViewModel from it. Observers are registered before guess words are requested, so
 * the answer reaches the adapter. History is refreshed whenever the page state becomes 1. Any
 * scroll state change in the list hides the soft keyboard.
 */
package com.bytedance.ultraman.m_search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.m_search.SearchResourceIds
import com.bytedance.ultraman.m_search.adapter.TeenSearchSquareAdapter
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchMiddleViewModel
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchViewModel
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.m_search.utils.KeyboardHelper
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager

/**
 * 搜索页面中间态
 */
class TeenSearchMiddleFragment : KyBaseFragment() {

    /**
     * Lazy because requireActivity throws before the fragment is attached; the first read happens
     * in onViewCreated.
     */
    private val searchViewModelLazy = lazy {
        TeenSearchViewModel.getViewModel(requireActivity())
    }
    private val searchViewModel: TeenSearchViewModel
        get() = searchViewModelLazy.value
    /**
     * Built from searchViewModel, so reading it also resolves the shared model.
     */
    private val middleViewModelLazy = lazy {
        TeenSearchMiddleViewModel.obtain(this, searchViewModel)
    }
    private val middleViewModel: TeenSearchMiddleViewModel
        get() = middleViewModelLazy.value
    /**
     * The adapter needs the middle view model, so it is created on first use after that model.
     */
    private val squareAdapterLazy: Lazy<TeenSearchSquareAdapter> = lazy {
        TeenSearchSquareAdapter(this, middleViewModel)
    }
    private val squareAdapter: TeenSearchSquareAdapter
        get() = squareAdapterLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(
            SearchResourceIds.LayoutIds.teen_search_fragment_middle, container, false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()

        val squareRecycler =
            requireView().findViewById<RecyclerView>(SearchResourceIds.IdResources.teenMiddleRecycler)
        squareRecycler.layoutManager =
            WrapLinearLayoutManager(squareRecycler.context, RecyclerView.VERTICAL, false)
        squareRecycler.adapter = squareAdapter
        // Fires on every scroll state change, including the start of a drag.
        squareRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                KeyboardHelper.hideKeyboard(recyclerView)
            }
        })
        searchViewModel.requestGuessWords()
    }

    private fun observeViewModels() {
        // Observing with viewLifecycleOwner ties these observers to the view, so they stop when
        // the view is destroyed.
        searchViewModel.getPageState().observe(viewLifecycleOwner, Observer(::onPageSelected))
        searchViewModel.guessWordsLive.observe(viewLifecycleOwner, Observer {
            // The first guess word becomes the selected hint before the whole list goes to the
            // adapter.
            searchViewModel.selectHint(it[0])
            squareAdapter.setGuessWords(it)
        })
        middleViewModel.historyLiveData.observe(viewLifecycleOwner, Observer {
            // The history pair is passed to the adapter as its two parts.
            squareAdapter.setHistory(it.first, it.second)
        })
    }

    private fun onPageSelected(status: Int) {
        // Skips the refresh while the base fragment reports no created view.
        if (!isViewCreated) return
        // Only state 1 refreshes history; other values do nothing.
        if (status == 1) {
            middleViewModel.refreshHistory()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
