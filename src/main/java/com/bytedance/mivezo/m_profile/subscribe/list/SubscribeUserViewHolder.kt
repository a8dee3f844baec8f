/*
 * Binds one subscribed user to a list row: avatar, nickname and a subscribe button whose look
 * follows the user's subscription state. Tapping the row reports an enter-homepage event and
 * routes to the author profile with the user attached. Tapping the button reports a follow or
 * cancel event, asks ProfileActions to change the follow, and on success flips the local status
 * and redraws the button. bind must run before any click, since both handlers read the lateinit
 * user.
 */
package com.bytedance.mivezo.m_profile.subscribe.list

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.basemodel.LogPbHelper
import com.bytedance.ultraman.basemodel.User
import com.bytedance.mivezo.m_profile.R
import com.bytedance.ultraman.m_profile.util.ProfileActions
import com.bytedance.ultraman.uikits.ext.AvatarLoader
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.mivezo.utils.a.EventTracker
import com.bytedance.mivezo.utils.a.RuleParams
import com.bytedance.ultraman.utils.defaultAvatarUrlModel
import com.bytedance.ultraman.utils.hasSubscribed
import io.reactivex.functions.Consumer
import kotlin.math.abs

class SubscribeUserViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val avatarView = view.findViewById<SmartImageView>(R.id.user_avatar)

    private val userNameTextView = view.findViewById<DmtTextView>(R.id.user_name)

    private val subscribeButton = view.findViewById<DmtTextView>(R.id.btn_subscribe)

    private lateinit var user: User

    /**
     * Listeners are set once per holder and read the current user when clicked, so rebinding a
     * recycled holder needs no new listeners.
     */
    init {
        view.setOnClickListener {
            trackEnterHomepage()
            SmartRouter.buildRoute(itemView.context, "//teen/profile/author")
                .withParam("sec_user_id", user.secUid)
                .withParam("enter_from", "personal_homepage_following")
                .withParam("user", user)
                .open()
        }
        subscribeButton.setOnClickListener { toggleSubscribe() }
    }

    private fun toggleSubscribe() {
        // The user is captured as target because the holder may be rebound to another user while
        // the request is pending.
        val followed = user.hasSubscribed()
        val target = user
        // The event goes out before the request, whatever its result, using the state before the
        // toggle.
        sendFollowEvent(followed)
        ProfileActions.requestFollow(target, !followed, Consumer<BaseResponse> {
            // Status 0 means success; abs(1 - 0) gives 1 and abs(1 - 1) gives 0, so a subscribed
            // user becomes unsubscribed and the reverse.
            if (it.status_code == 0) {
                // flips the status between 0 and 1
                target.minorSubscribeStatus = abs(1 - target.minorSubscribeStatus)
                // The button is redrawn only if this row still shows the same user object.
                if (user === target) bindButtonState()
            } else {
                // On a non-zero status the server message is shown and the local status is left as
                // it was.
                DmtToast.makeText(itemView.context, it.status_msg).show()
            }
        }, Consumer<Throwable> {
            DmtToast.makeErrorText(itemView.context, R.string.ss_error_network_error)
                .show()
            it.printStackTrace()
        })
    }

    private fun sendFollowEvent(followed: Boolean) {
        // followed true, meaning already subscribed, reports follow_cancel, and false reports
        // follow.
        val labelName = if (followed) "follow_cancel" else "follow"
        EventTracker.report(labelName,
            mutableMapOf(
                "enter_from" to "personal_homepage_following",
                "enter_method" to "follow_button"
            )
        )
    }

    /**
     * The uid is sent as both author_id and to_user_id, and log_pb is looked up by the requestId
     * stored from the list response, or by an empty key when none is set.
     */
    private fun trackEnterHomepage() {
        EventTracker.report(
            "enter_others_homepage",
            RuleParams.create()
                .put("enter_from", "personal_homepage_following")
                .put("author_id", user.uid)
                .put("to_user_id", user.uid)
                .put("log_pb", LogPbHelper.getInstance().getLogPb(user.requestId ?: ""))
                .getParams().toMutableMap()
        )
    }

    fun bind(user: User) {
        this.user = user
        // The name and button are set only when an avatar model exists; when it is null those
        // views keep what they showed before.
        user.defaultAvatarUrlModel()?.let {
            AvatarLoader.loadAvatar(avatarView, it)
            userNameTextView.text = user.nickname
            bindButtonState()
        }
    }

    private fun bindButtonState() {
        if (user.hasSubscribed()) {
            subscribeButton?.apply {
                setText(R.string.ky_uikit_profile_has_subscribed)
                setBackgroundResource(R.drawable.teen_profile_subscribed_btn_bg)
                setTextColor(ViewUtils.getColor(R.color.UikitSubscribedText))
            }
        } else {
            subscribeButton?.apply {
                setText(R.string.ky_uikit_profile_subscribe)
                setBackgroundResource(R.drawable.teen_profile_subscribe_btn_bg)
                setTextColor(ViewUtils.getColor(R.color.UikitSubscribeText))
            }
        }
        // Bold is applied in both states, after the text, background and color pair is chosen.
        subscribeButton?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

}
