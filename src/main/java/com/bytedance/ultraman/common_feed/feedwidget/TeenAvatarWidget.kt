/*
 * Overlays a feed item with its author's avatar and an animated subscribe button. AvatarViewHolder
 * inflates the widget layout and registers on the EventBus in bindView. bindState then loads the
 * avatar and sets the button from the item's author. A button click goes through requestSubscribe
 * to ProfileServiceProxy, and its callbacks feed updateSubscribeState and trackFollow. FeedEvents
 * for the same author resync the button, and SubscribeGuideEvents pop a tooltip over the avatar.
 * onDetach undoes the bus registration and drops any pending request, so it must follow each
 * bindView.
 */
package com.bytedance.ultraman.common_feed.feedwidget

import android.animation.Animator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.dmt.ui.tooltip.TooltipPopup
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.basemodel.LogPbHelper
import com.bytedance.ultraman.common_feed.R
import com.bytedance.ultraman.common_feed.event.SubscribeGuideEvent
import com.bytedance.ultraman.common_feed.feedwidget.state.WidgetState
import com.bytedance.ultraman.common_feed.feedwidget.view.BaseWidgetView
import com.bytedance.ultraman.i_feed.event.FeedEvent
import com.bytedance.ultraman.i_home.viewmodel.ScrollSwitchViewModel
import com.bytedance.mivezo.i_profile.ProfileServiceProxy
import com.bytedance.mivezo.i_profile.tracker.OthersHomepageTracker
import com.bytedance.ultraman.uikits.ext.AvatarLoader
import com.bytedance.mivezo.utils.a.EventTracker
import com.bytedance.mivezo.utils.a.RuleParams
import com.bytedance.ultraman.utils.avatarUrlModel
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.base.ui.AnimationImageView
import com.ss.android.ugc.aweme.utils.EventBusUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * type picks the variant: 3 keeps the subscribe button gone and ignores state updates, and only 0
 * reacts to subscribe guide events.
 */
class TeenAvatarWidget(val type: Int) : AbsFeedWidget() {

    companion object Companion

    /**
     * Held on the outer widget, so each showSubscribeTip call replaces the previously stored
     * tooltip reference.
     */
    private var tooltipDialog: TooltipPopup? = null

    override fun createView(itemView: View): BaseWidgetView {
        return AvatarViewHolder(itemView)
    }


    inner class AvatarViewHolder(itemView: View) : BaseWidgetView(itemView) {
        private var avatarView: SmartImageView? = null
        private var subscribeView: AnimationImageView? = null

        private var avatarOptions: CircleOptions? = null

        /**
         * Mirrors what the button shows; it blocks repeat requests and filters FeedEvents that
         * would not change anything.
         */
        private var subscribed = false

        /**
         * A non-disposed value means a subscribe request is still in flight, which
         * requestSubscribe treats as busy.
         */
        private var subscribeDisposable: Disposable? = null

        override fun onDetach() {
            EventBusUtils.unregisterSafely(this)

            // Nulling after disposal makes the isDisposed == false check in requestSubscribe
            // false, so a later bind can start a new request.
            if (subscribeDisposable?.isDisposed == false) {
                subscribeDisposable?.dispose()
            }
            subscribeDisposable = null
        }

        override fun bindView(rootView: View) {
            if (rootView is FrameLayout) {
                // Built once per holder and reused on later binds: a white 2dp border with a 26dp
                // corner radius, both converted to pixels.
                if (avatarOptions == null) {
                    val stroke = DimensionUtils.dip2Px(rootView.context, 2f)
                    val cornerRadius = DimensionUtils.dip2Px(rootView.context, 26f)
                    avatarOptions = CircleOptions.newBuilder()
                        .border(Color.WHITE, stroke)
                        .cornersRadius(cornerRadius)
                        .build()
                }

                // Paired with unregisterSafely in onDetach; the subscriber methods below only fire
                // between the two.
                EventBusUtils.registerSafely(this)

                // Inflated without a parent and added to rootView at the end; if rootView is not a
                // FrameLayout nothing is inflated and both views stay null, which every later
                // null-safe access tolerates.
                val widgetLayout = LayoutInflater.from(rootView.context).inflate(R.layout.teen_feed_item_widget_avatar, null)

                avatarView = widgetLayout.findViewById(R.id.teen_widget_avatar)
                avatarView?.setOnClickListener {
                    // Reporting is switched off before the enter-homepage log is written.
                    EventTracker.setReportEnabled(false)

                    val enterFrom = configName
                    val searchId = config?.extra?.get("search_id")
                    OthersHomepageTracker.logEnterHomepage(enterFrom, "click_head", aweme, searchId)

                    // When the feed already sits on others_homepage, going back returns to that
                    // profile instead of opening a new one; otherwise the activity-scoped
                    // ScrollSwitchViewModel switches to the profile page.
                    if (enterFrom == "others_homepage") {
                        getActivity()?.onBackPressed()
                    } else {
                        (getActivity() as? FragmentActivity)?.let { activity ->
                            val switchViewModel = ScrollSwitchViewModel.get(activity)
                            switchViewModel.switchToPage("teen_page_profile", true)
                        }
                    }
                }

                subscribeView = widgetLayout.findViewById(R.id.teen_widget_subscribe)
                subscribeView?.setAnimation("anim_follow_people.json")
                // Progress 0 is the first frame, the not-yet-subscribed look.
                subscribeView?.setProgress(0f)
                // Type 3 never shows the subscribe button
                subscribeView?.visibility = if (type == 3) View.GONE else View.VISIBLE
                subscribeView?.setOnClickListener {
                    requestSubscribe()
                }

                rootView.addView(widgetLayout)
            }
        }

        override fun bindState(widgetState: WidgetState?) {
            super.bindState(widgetState)

            // A null state or aweme leaves the views as they were; minorSubscribeStatus 1 counts
            // as subscribed and is applied without animation.
            widgetState?.aweme?.let { aweme ->
                updateSubscribeState(aweme.author?.minorSubscribeStatus == 1)

                avatarView?.let {
                    AvatarLoader.loadAvatar(it, aweme.author?.avatarUrlModel()) { request ->
                        request.circle(avatarOptions)
                    }
                }
            }
        }

        override fun onDataCenterReady(dataCenter: DataCenter?) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onSubscribeEvent(e: FeedEvent) {
            // Skips other authors and events equal to the current state; a null subscribed value
            // returns without change.
            if (e.uid == aweme?.author?.uid && subscribed != e.subscribed) {
                updateSubscribeState(e.subscribed ?: return)
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onSubscribeGuideEvent(e: SubscribeGuideEvent) {
            // Only type 0 shows the subscribe tip
            if (type == 0 && e.aid == aweme?.aid) {
                showSubscribeTip()
            }
        }

        private fun requestSubscribe() {
            // Stops a second request while already subscribed or while one is pending.
            if (subscribed || subscribeDisposable?.isDisposed == false) return

            aweme?.author?.let { user ->
                if (user.uid == null) return

                subscribeDisposable = ProfileServiceProxy.subscribeUser(user, true, Consumer<BaseResponse> {
                    // status_code 0 plays the follow animation and reports the follow; any other
                    // code reverts the button and shows an error toast, unless something else has
                    // marked the author subscribed meanwhile.
                    if (it?.status_code == 0) {
                        updateSubscribeState(true, true)
                        trackFollow()
                    } else {
                        if (subscribed == false) {
                            updateSubscribeState(false)
                            DmtToast.makeErrorText(context, R.string.teen_subscribe_author_failed).show()
                        }
                    }
                }, Consumer<Throwable> {
                    // Network or other errors get the same revert-and-toast handling as a non-zero
                    // status.
                    if (subscribed == false) {
                        updateSubscribeState(false)
                        DmtToast.makeErrorText(context, R.string.teen_subscribe_author_failed).show()
                    }
                    it?.printStackTrace()
                })
            }
        }

        private fun updateSubscribeState(subscribed: Boolean, animated: Boolean = false) {
            // For type 3 the flag is never updated either, so subscribed stays false in that
            // variant.
            if (type == 3) return

            this.subscribed = subscribed

            if (this.subscribed) {
                // Animated: shows the button, plays the follow animation and hides the button once
                // it ends. Not animated: jumps straight to the last frame and hides the button.
                if (animated) {
                    subscribeView?.visibility = View.VISIBLE
                    subscribeView?.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(p0: Animator?) {
                        }

                        override fun onAnimationEnd(p0: Animator?) {
                            subscribeView?.visibility = View.INVISIBLE
                        }

                        override fun onAnimationCancel(p0: Animator?) {
                        }

                        override fun onAnimationStart(p0: Animator?) {
                        }
                    }
                    )
                    subscribeView?.playAnimation()
                } else {
                    subscribeView?.setProgress(1f)
                    subscribeView?.visibility = View.INVISIBLE
                }
            } else {
                // A running animation is cancelled before resetting, so it cannot keep playing
                // over the restored first frame.
                subscribeView?.let {
                    if (it.isAnimating()) {
                        it.cancelAnimation()
                    }
                }

                subscribeView?.setProgress(0f)
                subscribeView?.visibility = View.VISIBLE
            }
        }

        private fun showSubscribeTip() {
            // Throws when the holder has no activity, so the tooltip is only built with a real
            // Activity context.
            val context = getActivity() ?: throw TypeCastException("null cannot be cast to non-null type android.app.Activity")

            tooltipDialog = TooltipPopup.Builder(context)
                .setText(context.getString(R.string.teen_subscribe_author))
                .setAutoDismiss(true)
                .setDismissDelay(5000L)
                .setTextSize(13f)
                .setAnimationDuration(800L)
                .setOutsideTouchable(false)
                .build()

            // 3dp is converted to whole pixels and passed as both trailing offsets of showAt,
            // anchored on the avatar.
            DimensionUtils.dip2Px(context, 3f).toInt().let {
                tooltipDialog?.showAt(avatarView, 3, true, 0f, it, it)
            }
        }

        private fun trackFollow() {
            // Collects the item, author, request and album ids plus the search_id from the config
            // extras into the follow event.
            RuleParams.create()
                .put("enter_from", configName)
                .put("enter_method", "follow_button")
                .put("group_id", aweme?.aid)
                .put("author_id", aweme?.authorUid)
                .put("impr_id", aweme?.requestId)
                .put("log_pb", LogPbHelper.getInstance().getLogPb(aweme?.requestId ?: ""))
                .put("album_id", aweme?.teenAlbumInfo?.albumId)
                .put("request_id", aweme?.requestId)
                .put("search_id", config?.extra?.get("search_id"))
                .let {
                    // The parameters are copied into a mutable map and reported under the event
                    // name follow.
                    EventTracker.report("follow", it.getParams().toMutableMap())
                }
        }
    }
}
