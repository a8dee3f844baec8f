/*
 * Provides the collapsing title bar of an author profile screen, which fades in the author's name
 * and subscribe button as the page scrolls and routes subscribe, block and "more" actions. The
 * host calls initClickListeners, then bindViewModel, then bindUser; bindViewModel must come before
 * bindUser, because the more button is only wired once a fragment is stored. The view model's user
 * value is read when the more button or a confirm dialog needs the author. Every change to its
 * subscribed value opens a confirm dialog.
 */
package com.bytedance.ultraman.m_profile.author.view

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.common_feed.more.ui.TeenFeedMoreFragment
import com.bytedance.ultraman.m_profile.ProfileResources
import com.bytedance.ultraman.m_profile.author.TeenProfileAuthorFragment
import com.bytedance.mivezo.m_profile.author.TeenProfileAuthorViewModel
import com.bytedance.ultraman.m_profile.util.ProfileActions
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.bytedance.ultraman.uikits.SimpleConfirmDialog
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.ultraman.utils.hasBlocked
import com.google.android.material.bottomsheet.BottomSheetDialog

class TeenProfileAuthorTitleBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Both fields are set only by bindViewModel with a non-null model; until then, subscribe
     * clicks on blocked users change nothing and the more button stays unwired.
     */
    private var authorViewModel: TeenProfileAuthorViewModel? = null
    private var authorFragment: TeenProfileAuthorFragment? = null

    init {
        LayoutInflater.from(context)
            .inflate(ProfileResources.layout.teen_profile_author_title_bar_layout, this)
        // Starts fully transparent, with the subscribe button hidden until the page is scrolled.
        setScrollPercent(0f)
    }

    fun initClickListeners() {

        // Back goes through the hosting activity's own back handling; if no activity is found, the
        // tap does nothing.
        findViewById<ImageView>(ProfileResources.id.authorTitleBackIv)?.setOnClickListener {
            context?.let { ViewUtils.findActivity(it) }?.onBackPressed()
        }

        // Giving the bar a listener makes it clickable, so taps on empty parts of the bar are
        // consumed instead of reaching views behind it.
        setOnClickListener(NoOpClickListener)
    }

    /**
     * The percent is used directly as alpha, so it is expected in 0..1. For example, 0.5 shows
     * both texts at half opacity with the button visible, while exactly 0 also hides the button.
     */
    fun setScrollPercent(percent: Float) {
        findViewById<DmtTextView>(ProfileResources.id.authorTitleTv)?.alpha = percent
        findViewById<DmtTextView>(ProfileResources.id.authorTitleSubscribeTv)?.alpha = percent

        val percentNotZero = percent != 0f
        findViewById<DmtTextView>(ProfileResources.id.authorTitleSubscribeTv)?.let {
            ViewUtils.setVisible(it, percentNotZero)
        }
    }

    /**
     * A null model is ignored and keeps earlier bindings. The observer is tied to the fragment's
     * lifecycle and ignores the emitted value, so true or false both open the non-block variant of
     * the dialog.
     */
    fun bindViewModel(viewModel: TeenProfileAuthorViewModel?, fragment: TeenProfileAuthorFragment) {
        if (null != viewModel) {
            this.authorViewModel = viewModel
            this.authorFragment = fragment
            this.authorViewModel?.subscribed?.observe(fragment, Observer {
                showBlockConfirmDialog(false)
            })
        }
    }

    /**
     * Any non-zero minorSubscribeStatus counts as subscribed. The more button is rebound on every
     * call, replacing its previous listener.
     */
    fun bindUser(user: User) {
        findViewById<DmtTextView>(ProfileResources.id.authorTitleTv)?.let {
            ViewUtils.setTextSafe(it, user.nickname)
        }

        //根据订阅状态设置文字
        setSubscribeBtnStatus(user.minorSubscribeStatus != 0)

        //设置点击订阅按钮
        setSubscribeClick(user)

        bindMoreButton()
    }

    /**
     * One flag picks the background, label and text colour together, and the label is always bold.
     */
    private fun setSubscribeBtnStatus(subscribed: Boolean) {
        val bg = ViewUtils.getDrawable(
            if (subscribed) ProfileResources.drawable.teen_profile_subscribed_btn_bg else
                ProfileResources.drawable.teen_profile_subscribe_btn_bg
        )
        val btnText = ViewUtils.getString(
            if (subscribed) ProfileResources.string.teen_profile_author_subscribed else
                ProfileResources.string.teen_profile_author_subscribe
        )
        val textColor = ViewUtils.getColor(
            if (subscribed) ProfileResources.color.UikitSubscribedText else
                ProfileResources.color.UikitSubscribeText
        )

        findViewById<DmtTextView>(ProfileResources.id.authorTitleSubscribeTv)?.let {
            it.background = bg
            it.text = btnText
            it.setTextColor(textColor)
            it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /**
     * The listener captures the user passed to bindUser, not the view model's later value. For a
     * blocked user it only writes false to subscribed, and the observer then shows the confirm
     * dialog instead of following directly.
     */
    private fun setSubscribeClick(user: User) {
        findViewById<DmtTextView>(ProfileResources.id.authorTitleSubscribeTv)?.let {
            ViewUtils.setClick(it) {
                if (user.hasBlocked()) {
                    authorViewModel?.subscribed?.value = false
                } else {
                    ProfileActions.onFollowClick(context, user)
                }
            }
        }
    }

    private fun bindMoreButton() {
        // Returns silently when bindViewModel has not stored a fragment, leaving the more icon
        // without a listener.
        val manager = authorFragment?.parentFragmentManager ?: return

        findViewById<ImageView>(ProfileResources.id.authorTitleMoreIv).setOnClickListener {
            val fragment = TeenFeedMoreFragment()
            // The user is read at tap time, and a null value makes the tap do nothing.
            val user = authorViewModel?.user?.value
            if (user != null) {
                val bundle = Bundle()
                // These keys and the entry source are the arguments the more fragment receives.
                bundle.putSerializable("key_user", user)
                bundle.putString("key_enter_from", "profile_more")
                fragment.arguments = bundle
                fragment.setBlockListener(object :
                    TeenFeedMoreFragment.BlockListener {
                    override fun onBlockChanged(isBlocked: Boolean) {
                        // Follow state is notified first in both directions. Blocking then asks
                        // for confirmation, while unblocking follows at once with the unblock
                        // message.
                        ProfileActions.notifyFollowState(user.uid, isBlocked)
                        if (isBlocked) { //屏蔽
                            showBlockConfirmDialog(true)
                        } else { // 取消屏蔽
                            fragment.context?.let { context ->
                                ProfileActions.onFollowClick(
                                    context,
                                    user,
                                    fragment.getString(ProfileResources.string.ky_uikit_profile_author_has_unblock),
                                    "profile_more",
                                    "click_block"
                                )
                            }
                        }
                    }
                })
                fragment.show(manager, "profileMore")
            }
        }
    }

    private fun showBlockConfirmDialog(isBlocked: Boolean) {
        // No dialog is shown when the view model holds no user.
        val user = authorViewModel?.user?.value ?: return
        val dialogTitle =
            if (isBlocked)
                ViewUtils.getString(ProfileResources.string.ky_uikit_profile_bottom_dialog_block_confirm)
            else
                ViewUtils.getString(ProfileResources.string.ky_uikit_profile_subscribe_bottom_dialog_subscribe_when_block)

        // The dialog and the confirm callback's subscribe call both use this view's context
        val builder = SimpleConfirmDialog.Builder(context)
        builder.setTitle(dialogTitle)
        builder.setCancelText(
            ViewUtils.getString(ProfileResources.string.ky_uikit_dialog_cancel)
        )
        builder.setConfirmText(
            ViewUtils.getString(ProfileResources.string.ky_uikit_dialog_confirm)
        )
        // Both branches follow the user. The block path also tags the action as coming from the
        // more menu's block click.
        builder.setConfirmCallback {
            if (isBlocked) {
                ProfileActions.onFollowClick(
                    context,
                    user,
                    enterFrom = "profile_more",
                    enterMethod = "click_block"
                )
            } else {
                ProfileActions.onFollowClick(context, user)
            }
        }

        showConfirmDialog(builder.build())
    }

    /**
     * A single shared listener whose only job is to make the bar clickable.
     */
    private object NoOpClickListener : OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    companion object {
        // Shows the dialog, then styles it; bottom sheets get the bottom-sheet position
        @JvmStatic
        fun showConfirmDialog(dialog: SimpleConfirmDialog) {
            dialog.show()
            if (dialog is BottomSheetDialog) {
                DialogStyler.applyStyle(dialog, EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
            } else {
                DialogStyler.applyStyle(dialog, null)
            }
        }
    }
}
