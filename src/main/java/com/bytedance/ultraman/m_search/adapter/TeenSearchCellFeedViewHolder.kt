/*
 * Holds one search feed cell, filling description, formatted like count, author name and avatar
 * from an Aweme and turning taps into AwemeClickListener calls. The click handler reads mData,
 * which bind sets, so bind must run before a tap carries the right item. A full bind goes through
 * bindItem, which runs the base bindItem and bindVideoCover first. updateLikeCount rewrites only
 * the count for partial refreshes.
 */
package com.bytedance.ultraman.m_search.adapter

import android.view.View
import android.widget.TextView
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.lighten.loader.SmartCircleImageView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.m_search.R
import com.bytedance.ultraman.m_search.listener.AwemeClickListener
import com.bytedance.ultraman.uikits.ext.AvatarLoader
import com.bytedance.ultraman.utils.avatarUrlModel
import com.ss.android.ugc.aweme.format.NumberFormatUtils
import com.ss.android.ugc.aweme.utils.DebounceOnClickListener

class TeenSearchCellFeedViewHolder(
    itemView: View,
    private val listener: AwemeClickListener?
) :
    TeenAbsCellViewHolder(itemView) {

    private val cornerRadius = DimensionUtils.dip2Px(itemView.context, 2.0f)

    private val descText: TextView = itemView.findViewById(R.id.teenDesc)

    private val likeCountText: TextView = itemView.findViewById(R.id.teenLikeCount)

    private val authorAvatarView: SmartCircleImageView = itemView.findViewById(R.id.authorAvatar)

    private val authorNameText: TextView = itemView.findViewById(R.id.authorName)


    init {
        // coverImage is a base-class field, assigned once here before any bind runs.
        coverImage = itemView.findViewById<SmartImageView>(R.id.teenFeedItemCover)
        // Clicks pass through DebounceOnClickListener with 1000L. A deleted aweme only shows a
        // toast. Otherwise the listener gets the view, mData and the adapter position as a string,
        // e.g. "3".
        itemView.setOnClickListener(object : DebounceOnClickListener(1000L) {
            override fun doClick(view: View) {
                if (mData.status?.isDelete == true) {
                    DmtToast.makeToast(itemView.context, R.string.video_deleted).show()
                    return
                }
                listener?.onAwemeClick(itemView, mData, "$adapterPosition")
            }
        })
    }

    fun bind(data: Aweme, position: Int, rebind: Boolean) {
        this.mData = data
        // With rebind false only mData changes, so the views keep their old content while clicks
        // already use the new data.
        if (rebind) {
            bindItem(data, position)
        }
    }

    override fun bindItem(data: Aweme, position: Int) {
        super.bindItem(data, position)
        bindVideoCover()
        descText.text = data.desc
        // Missing statistics count as 0 likes, as in updateLikeCount.
        likeCountText.text = NumberFormatUtils.formatCount(data.statistics?.diggCount ?: 0L)
        authorNameText.text = data.author.nickname
        loadAuthorAvatar(data)
    }

    private fun loadAuthorAvatar(aweme: Aweme) {
        AvatarLoader.loadAvatar(authorAvatarView, aweme.author.avatarUrlModel()) {
            it.resize(coverSize)
        }
    }

    fun updateLikeCount(aweme: Aweme) {
        likeCountText.text = NumberFormatUtils.formatCount(aweme.statistics?.diggCount ?: 0L)
    }

}
