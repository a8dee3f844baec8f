/*
 * Abstract SmartRefreshLayout header built on a LinearLayout that returns itself as the header
 * view and leaves the colour and horizontal-drag hooks empty. Subclasses supply their content
 * through initView.
 */
package com.bytedance.ultraman.m_discovery.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel

abstract class BaseHeader(private val mContext: Context) : LinearLayout(mContext), RefreshHeader {

    /**
     * initView runs inside this constructor, before any subclass property initializers have run.
     */
    init {
        initView()
    }

    protected abstract fun initView()

    override fun getView(): View {
        return this
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, extendHeight: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, offset: Int, extendHeight: Int) {

    }

}
