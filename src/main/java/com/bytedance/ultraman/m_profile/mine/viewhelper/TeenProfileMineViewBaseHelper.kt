/*
 * Base class for the profile page helpers. attach stores the fragment, the view model and the
 * context, registers the helper as a lifecycle observer, and then calls initView followed by
 * initViewModel. Subclasses override these hooks and the lifecycle callbacks. Observers added
 * through observeLiveData use the fragment as their lifecycle owner and skip null values.
 */
package com.bytedance.ultraman.m_profile.mine.viewhelper

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.mivezo.m_profile.mine.TeenProfileMineViewModel
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment

abstract class TeenProfileMineViewBaseHelper : LifecycleObserver {

    companion object {

        class LiveDataObserver<T>(
            private val block: (T) -> Unit
        ) : Observer<T> {

            /**
             * Null values are dropped here, so subclass blocks can take non-null parameters.
             */
            override fun onChanged(t: T?) {
                t?.let { block(it) }
            }

        }

    }

    /**
     * Only attach sets this field, and it stays null until attach runs; before then
     * observeLiveData registers nothing.
     */
    protected var fragment: KyBaseFragment? = null
        private set

    protected var context: Context? = null
        private set

    protected var viewModel: TeenProfileMineViewModel? = null
        private set

    fun attach(fragment: KyBaseFragment) {
        this.fragment = fragment
        // Helpers exchange scroll and user state only through the LiveData of the view model
        // returned here.
        this.viewModel = TeenProfileMineViewModel.obtain(fragment)
        this.context = fragment.context
        fragment.lifecycle.addObserver(this)
        initView(fragment)
        viewModel?.let {
            initViewModel(it)
        }
    }

    /**
     * The annotation makes the lifecycle call this method on ON_DESTROY; subclasses override it
     * for cleanup.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected open fun onDestroy() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected open fun onResume() {
    }

    protected fun <T> observeLiveData(liveData: MutableLiveData<T>, block: (T) -> Unit) {
        fragment?.let {
            liveData.observe(it, LiveDataObserver(block))
        }
    }

    protected open fun initView(fragment: KyBaseFragment) {
    }

    protected open fun initViewModel(viewModel: TeenProfileMineViewModel) {
    }
}
