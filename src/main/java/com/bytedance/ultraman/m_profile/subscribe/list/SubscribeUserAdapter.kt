/*
 * Backs the subscribed-users list with a single row type, binding each item of the inherited data
 * list through SubscribeUserViewHolder. updateUserStatus patches a row's block and subscribe
 * status when a FeedEvent for its uid arrives, and redraws the row when its subscribe state
 * changed.
 */
package com.bytedance.ultraman.m_profile.subscribe.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.mivezo.m_profile.subscribe.list.SubscribeUserViewHolder
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.i_feed.event.FeedEvent
import com.bytedance.ultraman.m_profile.ProfileResources
import com.bytedance.ultraman.uikits.common.CommonAdapter
import com.bytedance.ultraman.utils.hasBlocked
import com.bytedance.ultraman.utils.hasSubscribed
import com.bytedance.ultraman.utils.toIntStatus

class SubscribeUserAdapter : CommonAdapter<User>() {

    companion object {
        private const val TYPE_USER = 1
    }

    override fun onCreateBasicViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(
                ProfileResources.layout.teen_profile_item_subscribe_user,
                viewGroup,
                false
            )
        return SubscribeUserViewHolder(view)
    }

    override fun onBindBasicViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as? SubscribeUserViewHolder)?.bind(data[position])
    }

    /**
     * Scans every row, so if a uid appears more than once the last match wins. With no match,
     * target stays null and nothing changes, so index -1 is never used.
     */
    fun updateUserStatus(event: FeedEvent) {
        var target: User? = null
        var index = -1
        data.forEachIndexed { i, user ->
            if (user.uid == event.uid) {
                index = i
                target = user
            }
        }
        target?.apply {
            // block
            if (this.hasBlocked() != event.blocked) {
                minorBlockStatus = event.blocked?.toIntStatus() ?: minorBlockStatus
            }

            // subscribe
            if (this.hasSubscribed() != event.subscribed) {
                minorSubscribeStatus = event.subscribed?.toIntStatus() ?: minorSubscribeStatus
                notifyItemChanged(index)
            }
        }
    }

    override fun getBasicItemViewType(position: Int): Int {
        return TYPE_USER
    }

}
