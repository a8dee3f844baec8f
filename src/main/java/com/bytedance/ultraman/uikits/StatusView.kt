/*
 * createStatusView returns a DmtStatusView.Builder using the app's loading view from
 * StatusViewFactory, or null when context is null.
 */
package com.bytedance.ultraman.uikits

import android.content.Context

import com.bytedance.ies.dmt.ui.widget.DmtStatusView

/**
 *  外部提供适合本应用风格的状态布局
 * */
class StatusView protected constructor() : DmtStatusView.Builder(null) {
    companion object {
        fun createStatusView(context: Context?): DmtStatusView.Builder? {
            return if(context != null)
                DmtStatusView.Builder(context).setLoadingView(StatusViewFactory.createLoadingView(context))
            else null
        }
    }
}
