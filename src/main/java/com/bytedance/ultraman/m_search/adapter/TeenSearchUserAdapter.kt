/*
 * Shows a paged list of users found by search in a RecyclerView, binding each row through
 * SearchUserViewHolder together with the current search session's request id. The footer state and
 * later pages go through CommonAdapter's load-more helpers. When a FeedEvent reports a block or
 * subscription change for a uid, the matching user's fields are changed in place. Only that row is
 * then rebound with a payload, which skips the full bind.
 */
package com.bytedance.ultraman.m_search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.search.RequestParamProxy
import com.bytedance.ultraman.i_feed.event.FeedEvent
import com.bytedance.ultraman.m_search.SearchResourceIds
import com.bytedance.ultraman.uikits.common.CommonAdapter
import com.bytedance.ultraman.utils.hasBlocked
import com.bytedance.ultraman.utils.hasSubscribed
import com.bytedance.ultraman.utils.toIntStatus

/**
 * adapter for user list
 */
class TeenSearchUserAdapter : CommonAdapter<User>() {

    /**
     * Used only to supply the request id at bind time, so setSearchSession should run before rows
     * bind; while it is null, bindData gets a null id.
     */
    private var searchSession: RequestParamProxy? = null

    init {
        setNoMoreTextRes(SearchResourceIds.StringResources.ky_common_feed_load_more_no_more)
    }

    override fun onBindItem(viewHolder: RecyclerView.ViewHolder?, i: Int) {
        (viewHolder as? SearchUserViewHolder)?.apply {
            val item = data[i]
            bindData(item, i, searchSession?.getRequestId())
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        i: Int,
        payloads: List<Any>
    ) {
        // An empty payload list means a full bind through CommonAdapter, which ends in onBindItem.
        // Any payload, such as the true sent by updateUserStatus, rebinds only the user's fields
        // with bindUser.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, i, payloads)
        } else {
            (viewHolder as? SearchUserViewHolder)?.apply { bindUser(data[i]) }
        }
    }

    override fun createItemViewHolder(viewGroup: ViewGroup?, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup?.context)
            .inflate(SearchResourceIds.LayoutIds.teen_search_item_user, viewGroup, false)
        return SearchUserViewHolder(view)
    }

    /** The footer shows the next page loading. */
    fun showLoading() = showLoadMoreLoading()

    /** The footer shows that the next page failed. */
    fun showError() = showLoadMoreError()

    /** The footer goes away (no more pages, or while the list scrolls). */
    fun hideLoadMore() = setShowFooter(false)

    /** The list after a further page: the whole list so far. */
    fun appendData(users: List<User>?) = setDataAfterLoadMore(users)

    fun setSearchSession(session: RequestParamProxy?) {
        this.searchSession = session
    }

    fun updateUserStatus(event: FeedEvent) {
        // indexOfFirst gives -1 when no uid matches, and getOrNull(-1) is null, so events for
        // users not in the list change nothing.
        val index = data.indexOfFirst { user -> user.uid == event.uid }
        data.getOrNull(index)?.let {
            // A null blocked value in the event keeps the stored status.
            if (it.hasBlocked() != event.blocked) it.minorBlockStatus =
                event.blocked?.toIntStatus() ?: it.minorBlockStatus

            // The count moves only when the event's state differs from the stored one, so a
            // repeated event doesn't count twice; for example, count 5 and not subscribed, then
            // subscribed=true, gives count 6 with status 1.
            if (it.hasSubscribed() != event.subscribed) {
                event.subscribed?.let { subscribed ->
                    if (subscribed) {
                        it.minorSubscribedCount++
                        it.minorSubscribeStatus = 1
                    } else {
                        it.minorSubscribedCount--
                        it.minorSubscribeStatus = 0
                    }
                }
            }
            // Runs whenever the uid matched, even if no field changed.
            notifyItemChanged(index, true)
        }
    }
}
