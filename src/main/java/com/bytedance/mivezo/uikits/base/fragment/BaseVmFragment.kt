/*
 * Gives a fragment a view model that is created lazily. The first access calls createViewModel and
 * binds it to the fragment lifecycle. onCreateView then has the view model restore state from the
 * fragment arguments before the base view creation runs.
 */
package com.bytedance.mivezo.uikits.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.ultraman.uikits.base.KyBaseViewModel
import com.bytedance.ultraman.utils.ViewUtils

abstract class BaseVmFragment<VM : KyBaseViewModel> :
    KyBaseFragment() {

    /**
     * Built once on first read; getViewModel and viewModel both return this same instance.
     */
    private val viewModelLazy = ViewUtils.lazy {
        createViewModel().apply {
            bindLifecycle(this@BaseVmFragment.lifecycle)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        getViewModel().restoreState(arguments)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    abstract fun createViewModel(): VM

    fun getViewModel() = viewModelLazy.value

    @get:JvmName("viewModel")
    val viewModel: VM
        get() = viewModelLazy.value

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
