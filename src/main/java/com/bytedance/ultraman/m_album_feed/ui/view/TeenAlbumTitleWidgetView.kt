package com.bytedance.ultraman.m_album_feed.ui.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ultraman.common_feed.feedwidget.state.WidgetState
import com.bytedance.ultraman.common_feed.feedwidget.view.BaseWidgetView
import com.bytedance.ultraman.m_album_feed.R
import com.bytedance.ultraman.m_album_feed.ui.viewmodel.TeenAlbumActivityVM
import com.bytedance.ultraman.uikits.widgets.CopyrightImageSpan
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.arch.widgets.base.DataEvent

class TeenAlbumTitleWidgetView(view: View) : BaseWidgetView(view), Observer<DataEvent> {
    private var _titleText: DmtTextView? = null
    private val feedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        fragment?.activity?.let {
            TeenAlbumActivityVM.obtain(it)
        }
    }
    override fun onDetach() {
    }

    override fun onChanged(t: DataEvent?) {
        onEvent(t)
    }

    override fun bindView(view: View) {
        _titleText = view.findViewById(R.id.teenAlbumTitle)
    }

    override fun onDataCenterReady(dataCenter: DataCenter?) {
        dataCenter?.let {
            it.observe("user_tracking_seek_bar_start", this)
            it.observe("user_tracking_seek_bar_end", this)
        }
    }

    override fun bindState(state: WidgetState?) {
        super.bindState(state)
        // Only source 1 with a non-empty description gets the icon, and the non-empty check
        // guarantees the character that the span covers exists.
        if (aweme?.teenAlbumInfo?.source == 1 && !TextUtils.isEmpty(aweme?.desc)) {
            _titleText?.let {
                val spannableStr = SpannableStringBuilder(aweme?.desc)
                // The icon is bounded to a 13 dp square.
                val dw = context.resources.getDrawable(R.drawable.teen_feed_ic_copyright)
                dw.setBounds(
                    0,
                    0,
                    DimensionUtils.dpToPx(context, 13f).toInt(),
                    DimensionUtils.dpToPx(context, 13f).toInt()
                )
                // The span covers index 0 to 1, the first character of the description.
                spannableStr.setSpan(CopyrightImageSpan(dw, 0, DimensionUtils.dpToPx(context, 3f).toInt()), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                it.text = spannableStr
            }
        } else {
            // All other cases, including a null aweme, set the text to aweme?.desc, which may be
            // null.
            _titleText?.text = aweme?.desc
        }

    }

    private fun onEvent(event: DataEvent?) {
        event ?: return
        when(event.key) {
            "user_tracking_seek_bar_start" -> {
                // Hidden while a seek-bar drag is being tracked and shown again when it ends;
                // other keys are ignored.
                _titleText?.visibility = View.GONE
            }
            "user_tracking_seek_bar_end"-> {
                _titleText?.visibility = View.VISIBLE
            }
        }
    }
}
