/*
 * Renders one user row in search results and handles its two clicks. bindData fills the avatar,
 * nickname, subscriber count, subscribe button and tag from a User. bindUser refreshes only the
 * button, count and tag for a new User object. Tapping the row reports an enter_others_homepage
 * event and routes to the author profile with the user attached. Tapping the button container
 * reports a follow event and asks ProfileServiceProxy to flip the subscription. One of the bind
 * methods must set the lateinit user before any click or update, or reading it throws.
 */
package com.bytedance.ultraman.m_search.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ImageLoader
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.basemodel.LogPbHelper
import com.bytedance.ultraman.basemodel.User
import com.bytedance.mivezo.i_profile.ProfileServiceProxy
import com.bytedance.ultraman.m_search.SearchResourceIds
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.mivezo.utils.a.EventTracker
import com.bytedance.mivezo.utils.a.RuleParams
import com.bytedance.ultraman.utils.avatarImageUrlModel
import com.bytedance.ultraman.utils.hasBlocked
import com.bytedance.ultraman.utils.hasSubscribed
import com.ss.android.ugc.aweme.format.NumberFormatUtils
import io.reactivex.functions.Consumer
import kotlin.math.abs

class SearchUserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The current row's user, replaced on every bind and read by the click handlers, the event
     * reports and the view updates.
     */
    private lateinit var user: User

    private val avatarView = view.findViewById<SmartImageView>(SearchResourceIds.IdResources.teen_search_avatar)
    private val userName = view.findViewById<DmtTextView>(SearchResourceIds.IdResources.teen_search_name)
    private val subscribeBtn = view.findViewById<DmtTextView>(SearchResourceIds.IdResources.teen_search_subscribe)
    private val userTag = view.findViewById<DmtTextView>(SearchResourceIds.IdResources.teen_search_user_tag)
    private val subscribeCount = view.findViewById<DmtTextView>(SearchResourceIds.IdResources.teen_search_subscribe_count)
    private val subscribeBtnContainer = view.findViewById<ViewGroup>(SearchResourceIds.IdResources.subscribe_btn_container)
    /**
     * One circle-cropping option set is built per holder and reused for every avatar load.
     */
    private val avatarOptions: CircleOptions = CircleOptions.newBuilder().run {
        roundAsCircle(true)
        build()
    }

    private var requestId: String ?= null
    private var position:Int = 0
    private var searchSessionId: String ?= null

    init {
        @Suppress("ImplicitUnit")
        view.setOnClickListener {
            reportHomepageEnter()
            SmartRouter.buildRoute(itemView.context, "//teen/profile/author")
                    .withParam("sec_user_id", user.secUid)
                    .withParam("enter_from", "search")
                    .withSerializableParam("user", user)
                    .open()
        }

        subscribeBtnContainer.setOnClickListener {
            subscribeUser()
        }
    }

    private fun subscribeUser() {
        // The target state is the inverse of the current one. target pins the User the request is
        // for, so the callback updates that object even if the holder is rebound in the meantime.
        val targetSubscribeState = !user.hasSubscribed()
        val target = user
        reportFollowClick(targetSubscribeState)
        ProfileServiceProxy.subscribeUser(target, targetSubscribeState, Consumer<BaseResponse> {
            when (it.status_code) {
                0 -> {
                    // Flips the status between 0 and 1: a status of 0 becomes abs(1 - 0) = 1, and
                    // a status of 1 becomes 0.
                    target.minorSubscribeStatus = abs(1 - target.minorSubscribeStatus)
                    // The view is refreshed, with the count moved by one, only if this holder
                    // still shows the same User object. A holder that now shows another user is
                    // left alone.
                    if (user === target) updateSubscribeView(true)
                }
                else -> DmtToast.makeText(itemView.context, SearchResourceIds.StringResources.ss_error_network_error).show()
            }

        }, Consumer<Throwable> {
            DmtToast.makeText(itemView.context, SearchResourceIds.StringResources.ss_error_network_error).show()
            it.printStackTrace()
        })
    }

    fun bindData(user: User, position: Int, searchSessionId: String?) {
        this.user = user
        this.searchSessionId = searchSessionId
        this.position = position
        // The request id is stored only when binding position 0; other positions keep whatever
        // value an earlier bind left.
        if (position == 0) {
            this.requestId = user.requestId
        }

        val placeHolderRes = SearchResourceIds.drawable.ky_uikit_ic_default_avatar
        // The same default-avatar drawable is shown while loading and when loading fails.
        ImageLoader.load(user.avatarImageUrlModel(1))
                .placeholder(placeHolderRes)
                .error(placeHolderRes)
                .callerId("TeenSearchUser")
                .circle(avatarOptions)
                .into(avatarView).display()

        userName.text = user.nickname

        updateSubscribeCount(user.minorSubscribedCount)
        updateSubscribeView()
        updateUserTag()
    }

    fun bindUser(user: User) {
        this.user = user
        updateSubscribeView()
        updateUserTag()
    }

    /**
     * adjustCount is true only after a successful toggle, and then the model's count is moved to
     * match the new state. A count of 10 becomes 11 after subscribing and 9 after unsubscribing.
     * Plain binds pass false and show the stored count unchanged.
     */
    private fun updateSubscribeView(adjustCount: Boolean = false) {
        if (user.hasSubscribed()) {
            subscribeBtn.setText(SearchResourceIds.StringResources.ky_uikit_profile_has_subscribed)
            subscribeBtnContainer.setBackgroundResource(SearchResourceIds.drawable.search_subscribed_btn_bg)
            subscribeBtn.setTextColor(ViewUtils.getColor(SearchResourceIds.ThemeResources.UikitSubscribedText))
            if (adjustCount) user.minorSubscribedCount++
        } else {
            subscribeBtn.setText(SearchResourceIds.StringResources.ky_uikit_profile_subscribe)
            subscribeBtnContainer.setBackgroundResource(SearchResourceIds.drawable.search_subscribe_btn_bg)
            subscribeBtn.setTextColor(ViewUtils.getColor(SearchResourceIds.ThemeResources.UikitSubscribeText))
            if (adjustCount) user.minorSubscribedCount--
        }
        subscribeBtn.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        updateSubscribeCount(user.minorSubscribedCount)
    }

    private fun updateSubscribeCount(count: Int) {
        // The count is formatted by NumberFormatUtils first and then inserted into the localized
        // pattern string.
        val countStr = NumberFormatUtils.formatCount(count)
        val pattern = ViewUtils.getString(SearchResourceIds.StringResources.teen_search_subscribe_count)
        subscribeCount.text = String.format(pattern, countStr)
    }

    private fun updateUserTag() {
        // A blocked user always shows the block label, which overrides the search tag; otherwise
        // the video tag is visible only when minorSearchTag is true.
        if (user.hasBlocked()) {
            ViewUtils.setVisible(userTag, true)
            userTag.text = ViewUtils.getString(SearchResourceIds.StringResources.ky_uikit_profile_author_block)
        } else {
            ViewUtils.setVisible(userTag, user.minorSearchTag)
            userTag.text = ViewUtils.getString(SearchResourceIds.StringResources.teen_search_user_video_tag)
        }
    }

    private fun reportFollowClick(toSubscribe: Boolean) {
        val eventName = if (toSubscribe) "follow" else "follow_cancel"
        // Follow clicks report search_id from the user's requestId, not from the requestId stored
        // on the holder.
        val params = RuleParams.create()
                .put("enter_from", "search_result")
                .put("enter_method", "follow_button")
                .put("search_id", user.requestId)
                .getParams()
        EventTracker.report(eventName, params)
    }

    private fun reportHomepageEnter() {
        // The user's requestId fills search_id, impr_id and request_id and also keys the log_pb
        // lookup, while uid is sent as both author_id and to_user_id.
        val params = RuleParams.create()
                .put("search_id", user.requestId)
                .put("enter_from", "search_result")
                .put("author_id", user.uid)
                .put("to_user_id", user.uid)
                .put("impr_id", user.requestId)
                .put("request_id", user.requestId)
                .put("log_pb", LogPbHelper.getInstance().getLogPb(user.requestId))
                .getParams()
        EventTracker.report("enter_others_homepage", params)
    }
}
