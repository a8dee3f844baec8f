/*
 * Adds a "no more" footer to a header-capable RecyclerView adapter. When the parent adapter
 * creates a holder whose item view is a DmtStatusView, a TextView is inflated and set as that
 * status view's empty view. The text lives in a field, so it can be set before or after the footer
 * exists and still shows.
 */
package com.bytedance.ultraman.uikits.common

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ultraman.uikits.R
import com.bytedance.ultraman.uikits.StatusView
import com.bytedance.mivezo.uikits.widgets.RecyclerHeaderViewAdapter
import com.bytedance.ultraman.utils.ViewUtils

/**
 * 通用的adapter封装
 */
abstract class CommonAdapter<T>: RecyclerHeaderViewAdapter<T>() {
    /**
     * Starts with the default resource string; setNoMoreText replaces it, and the next footer that
     * is inflated picks up the new value.
     */
    private var noMoreText: String = ViewUtils.getString(R.string.ky_uikit_cur_no_more)

    /**
     * Holds only the most recently inflated footer, so setNoMoreText updates that one view; it
     * stays null until a status-view holder is created.
     */
    private var footerView: TextView? = null


    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return super.onCreateViewHolder(parent).apply {
            // Only status-view holders get the footer; other holders from the parent adapter are
            // returned unchanged.
            if (itemView is DmtStatusView) {
                footerView = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.ky_uikits_footer_empty_view, null, false) as? TextView
                footerView?.text = noMoreText
                // The builder keeps the status view's existing error view and swaps in the new
                // footer as the empty view; if createStatusView returns null, setBuilder receives
                // null.
                val builder = StatusView.createStatusView(parent.context)
                    ?.setEmptyView(footerView)
                    ?.setErrorView((itemView as DmtStatusView).getStatusView(2))
                (itemView as DmtStatusView).setBuilder(builder)
            }
        }
    }

    override fun setNoMoreTextRes(textRes: Int) {
        setNoMoreText(ViewUtils.getString(textRes))
    }

    /**
     * Stores the text first, so a call made before any footer exists still applies when one is
     * inflated later.
     */
    override fun setNoMoreText(text: String) {
        noMoreText = text
        footerView?.text = text
    }
}
