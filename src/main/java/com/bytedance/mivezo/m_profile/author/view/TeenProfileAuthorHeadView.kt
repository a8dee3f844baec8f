/*
 * Header view for an author profile. It inflates its layout into itself and stays hidden until
 * bindUser fills the avatar, nickname, subscriber and video counts and the subscribe button from a
 * User. The button's text, colour, icon and background switch between two styles by whether the
 * user is subscribed. A click on the button either reports false to the view model's subscribed
 * LiveData, when the user is blocked, or hands the follow to ProfileActions. For that blocked case
 * the view model must have been passed to setViewModel first. setScrollPercent fades the header
 * while the page scrolls.
 */
package com.bytedance.mivezo.m_profile.author.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space

import androidx.core.content.ContextCompat

import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.utils.StatusBarUtils
import com.bytedance.ultraman.basemodel.User
import com.bytedance.mivezo.m_profile.R
import com.bytedance.mivezo.m_profile.author.TeenProfileAuthorViewModel
import com.bytedance.mivezo.m_profile.avatardetail.TeenHeaderDetailActivity
import com.bytedance.ultraman.m_profile.util.ProfileActions
import com.bytedance.ultraman.m_profile.util.ProfileUtils
import com.bytedance.ultraman.uikits.ext.AvatarLoader
import com.bytedance.ultraman.utils.DensityUtils
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.ultraman.utils.defaultAvatarUrlModel
import com.bytedance.ultraman.utils.hasBlocked
import com.bytedance.ultraman.utils.hasSubscribed
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView
import com.ss.android.ugc.aweme.format.NumberFormatUtils
import com.ss.android.ugc.aweme.utils.BundleBuilder
import com.ss.android.ugc.aweme.utils.ZoomAnimationUtils

class TeenProfileAuthorHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var viewModel: TeenProfileAuthorViewModel? = null

    init {
        LayoutInflater.from(context).inflate(
            R.layout.teen_profile_author_head_layout,
            this
        )
        initView()
    }

    private fun initView() {
        orientation =
            VERTICAL
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.BGPrimary
            )
        )
        // Pushes the header content below the status bar. For example, at density 3 with a 72px
        // status bar the space is 132 + 72 = 204px.
        findViewById<Space>(R.id.teenProfileAuthorHeadTopSpace)?.apply {
            ViewUtils.updateLayoutParams(this, ViewHeightSetter)
        }

        // The header starts hidden, so no empty layout is visible before the first bindUser call.
        ViewUtils.hide(this)
    }

    // Top space: 44dp plus the status bar height
    private object ViewHeightSetter : Function1<ViewGroup.LayoutParams, Unit> {
        override fun invoke(p1: ViewGroup.LayoutParams) {
            setHeight(p1)
        }

        private fun setHeight(layoutParams: ViewGroup.LayoutParams) {
            layoutParams.height = DensityUtils.dpToPx(44) + StatusBarUtils.getStatusBarHeight()
        }

    }

    fun setViewModel(viewModel: TeenProfileAuthorViewModel?) {
        // A null argument is ignored, so any view model attached earlier stays attached.
        viewModel ?: return
        this.viewModel = viewModel
    }

    fun setScrollPercent(percent: Float) {
        // Alpha is the inverse of the scroll progress: 0 gives a fully opaque header, 0.25 gives
        // alpha 0.75 and 1 makes it invisible.
        alpha = 1 - percent
    }

    fun bindUser(user: User) {
        ViewUtils.show(this)
        setAvatar(user)
        // The subscribe button's style reflects the state held in this User object at bind time
        // only.
        setSubscribeBtnStatus(user.hasSubscribed())
        findViewById<DmtTextView?>(R.id.teenProfileAuthorHeadNameTv)?.apply {
            ViewUtils.setText(
                this,
                user.nickname
            )
        }
        findViewById<DmtTextView?>(R.id.teenProfileAuthorHeadSubscribeNumTv)?.apply {
            ViewUtils.setText(
                this,
                NumberFormatUtils.format(user.minorSubscribedCount.toLong())
            )
        }
        val videoCount = NumberFormatUtils.format(user.minorAwemeCount.toLong())
        findViewById<DmtTextView?>(R.id.teenProfileAuthorHeadSelectVideoNumTv)?.apply {
            ViewUtils.setText(this, videoCount)
        }
        // The click handler captures the user passed to this call, so a later bindUser has to run
        // again to target a different user.
        setSubscribeClick(user)
    }


    private fun setSubscribeBtnStatus(subscribed: Boolean) {
        if (subscribed) {
            applySubscribedStyle()
        } else {
            applyUnsubscribedStyle()
        }
    }

    private fun applyUnsubscribedStyle() {

        findViewById<DmtTextView?>(R.id.teenProfileAuthorHeadSubscribeBtn)?.apply {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            text = ViewUtils.getString(
                R.string.ky_uikit_profile_author_subscribe_ta_content
            )
            setTextColor(
                ViewUtils.getColor(
                    R.color.UikitSubscribeText
                )
            )
            // Only the unsubscribed style shows the "add" icon at the start of the text, drawn at
            // its intrinsic size.
            setCompoundDrawablesWithIntrinsicBounds(
                ViewUtils.getDrawable(
                    R.drawable.teen_profile_author_icon_subscribe_add
                ),
                null,
                null,
                null
            )
        }
        findViewById<FrameLayout?>(R.id.teenProfileAuthorHeadSubscribeFl)?.apply {
            background =
                ViewUtils.getDrawable(
                    R.drawable.teen_profile_author_subscribe_btn_bg
                )
        }
    }

    private fun applySubscribedStyle() {
        findViewById<DmtTextView?>(R.id.teenProfileAuthorHeadSubscribeBtn)?.apply {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            text = ViewUtils.getString(
                R.string.ky_uikit_profile_author_subscribed_ta_content
            )
            setTextColor(
                ViewUtils.getColor(
                    R.color.UikitSubscribedText
                )
            )
            // Clears the add icon that applyUnsubscribedStyle may have set, since the same
            // TextView switches between both styles.
            setCompoundDrawables(null, null, null, null)
        }

        findViewById<FrameLayout?>(R.id.teenProfileAuthorHeadSubscribeFl)?.apply {
            background =
                ViewUtils.getDrawable(
                    R.drawable.teen_profile_author_subscribed_btn_bg
                )
        }
    }

    private fun setSubscribeClick(user: User) {
        findViewById<FrameLayout?>(R.id.teenProfileAuthorHeadSubscribeFl)?.apply {
            ViewUtils.setOnClick(this) {
                // A blocked user gets no follow request. Instead the subscribed LiveData is set to
                // false, and nothing happens if no view model is attached.
                if (user.hasBlocked()) {
                    viewModel?.subscribed?.value = false
                } else {
                    ProfileActions.onFollowClick(this@TeenProfileAuthorHeadView.context, user)
                }
            }
        }
    }

    private fun setAvatar(user: User) {
        findViewById<SmartAvatarImageView?>(R.id.teenProfileAuthorHeadAvatarIv)?.apply {
            ViewUtils.setOnClick(this) {
                openHeaderDetail(user)
            }
        }
        // The avatar image is loaded only when a default URL model exists; otherwise the view
        // keeps whatever it showed before.
        user.defaultAvatarUrlModel()?.let {
            AvatarLoader.loadAvatar(
                findViewById<SmartAvatarImageView>(R.id.teenProfileAuthorHeadAvatarIv), it
            )
        }
    }

    private fun openHeaderDetail(user: User) {
        // The detail screen opens only when an Activity can be resolved from this view's context.
        context?.run {
            ViewUtils.getActivity(this)
        }?.apply {
            // Passes the avatar URLs, the zoom info taken from the avatar view for the open
            // animation, and the user itself, with image editing switched off.
            BundleBuilder.newBuilder()
                .putStringArray("uri", ProfileUtils.getAvatarUrls(user))
                .putParcelable("extra_zoom_info",
                    ZoomAnimationUtils.getZoomInfo(this@TeenProfileAuthorHeadView.findViewById<SmartAvatarImageView>(R.id.teenProfileAuthorHeadAvatarIv)))
                .putSerializable("share_info", user)
                .putSerializable("enable_edit_img", false)
                .build().run {
                    TeenHeaderDetailActivity.launch(this@apply, this)
                }
        }
    }
}
