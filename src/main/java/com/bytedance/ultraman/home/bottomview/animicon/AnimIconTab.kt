/*
 * Bottom-bar tab view that switches among overlapping visuals: a static icon, an avatar animation
 * loaded from animFile, a spinning refresh image, plus a title and a dot. Entering pulses the
 * title and plays the avatar animation, which hands back to the static icon with the current
 * selection state when it ends or is cancelled. Leaving fades the title and restores the icon
 * directly. Starting a refresh spins the refresh image until isRefreshing turns false, and
 * stopping it shrinks that image away and grows the icon back. The enter, leave and refresh-start
 * paths first cancel the avatar and both animator sets so their effects do not overlap.
 */
package com.bytedance.ultraman.home.bottomview.animicon

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.bytedance.common.utility.Logger
import com.bytedance.mivezo.home.bottomview.animicon.BaseTabView
import com.bytedance.ultraman.home.R
import com.ss.android.ugc.aweme.base.ui.AnimationImageView

class AnimIconTab(
        context: Context,
        tabType: String,
        textResId: String,
        private val refreshEnabled: Boolean,
        @DrawableRes private val tabIconResId: Int,
        private val animFile: String) : BaseTabView(context, tabType) {

    private var titleView: TextView? = null
    var tabRefresh: ImageView? = null
    /**
     * Shown by showNormalIcon and hidden by hideNormalIcon; the selected-icon hooks do nothing.
     */
    private var tabDot: ImageView

    private val tabIcon: ImageView
    private val tabAvatar: AnimationImageView
    var refreshingAnimatorSet: AnimatorSet? = null
    /**
     * -1 means no spin is being tracked. startRefreshAnimation sets it to 0, and each completed
     * turn adds one. stopRefreshAnimation reads 0 as a spin still in its first turn, then resets
     * it to -1.
     */
    private var animState: Int = -1
    var refreshFinishAnimatorSet: AnimatorSet? = null
    private val titleAndIcon: ViewGroup
    private val avatarAndDot: View

    init {
        // Inflating with this as root attaches the layout's children to this view, so the lookups
        // below find them.
        val tabView = LayoutInflater.from(context).inflate(R.layout.teen_homepage_main_tab_anim_icon, this)
        titleView = tabView.findViewById(R.id.tab_title)
        titleView?.let { it.setText(textResId) }
        tabRefresh = tabView.findViewById(R.id.tab_refresh)
        avatarAndDot = tabView.findViewById(R.id.avatar_and_dot)
        tabDot = tabView.findViewById(R.id.tab_dot)
        tabIcon = tabView.findViewById(R.id.iv_tab_img)
        tabIcon.let { it.setImageResource(tabIconResId) }
        tabAvatar = tabView.findViewById(R.id.iv_tab_avatar)
        titleAndIcon = tabView.findViewById(R.id.title_and_icon)
        tabAvatar.let {
            // Loaded once here; playEnterAnimReal loads it again before each play.
            it.setAnimation(animFile)
        }
    }

    override fun playLeaveAnimReal() {
        Logger.d(TAG, "playLeaveAnimReal hide lottie, show icon")
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation ->
                val value = (animation.animatedValue as Float) * 0.7f
                titleView?.alpha = 1 - value
            }
            duration = 300
        }
        animator.start()
        if (tabAvatar.isAnimating)
            tabAvatar.cancelAnimation()
        if (refreshFinishAnimatorSet?.isRunning == true) refreshFinishAnimatorSet?.cancel()
        if (refreshingAnimatorSet?.isRunning == true) refreshingAnimatorSet?.cancel()
        // Rewinds the avatar to its start so it does not stay frozen on a mid-animation frame.
        tabAvatar.progress = 0f
        tabRefresh?.visibility = View.INVISIBLE
        tabAvatar.visibility = View.INVISIBLE
        // setVisible also resets scale and alpha, which a cancelled icon grow in
        // stopRefreshAnimation may have left below 1.
        setVisible(tabIcon)
        tabIcon.let {
            it.setSelected(false)
        }
    }

    override fun hideSelectedIcon() {
    }

    override fun showSelectedIcon() {
    }

    override fun showNormalIcon() {
        tabDot.let {
            it.visibility = View.VISIBLE
        }
    }

    override fun hideNormalIcon() {
        tabDot.let {
            it.visibility = View.INVISIBLE
        }
    }

    override fun startRefreshAnimation() {
        Logger.d(TAG, "playRefreshAnimReal")
        // With refresh disabled, nothing is cancelled or hidden; the current visuals stay as they
        // are.
        if (tabRefresh == null || !refreshEnabled) {
            return
        }
        if (tabAvatar.isAnimating)
            tabAvatar.cancelAnimation()
        if (refreshFinishAnimatorSet?.isRunning == true) refreshFinishAnimatorSet?.cancel()
        if (refreshingAnimatorSet?.isRunning == true) refreshingAnimatorSet?.cancel()
        refreshingAnimatorSet = AnimatorSet()
        setVisible(tabRefresh)
        tabRefresh?.rotation = 0f
        tabIcon.visibility = View.INVISIBLE
        tabAvatar.visibility = View.INVISIBLE
        // Each run is one counterclockwise turn of 650 ms; 1000 repeats cap the spin at 1001
        // turns, about 650 s.
        val rotationAnimator = ObjectAnimator.ofFloat(tabRefresh, "rotation", 0f, -360f).apply {
            duration = 650
            repeatMode = ValueAnimator.RESTART
            repeatCount = 1000
            animState = 0
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    animState += 1
                    super.onAnimationRepeat(animation)
                    // Stop repeating once the refresh is over
                    if (!isRefreshing()) {
                        Logger.d(TAG, "set rotationAnimator repeatCount = 0")
                        repeatCount = 0
                    }
                }
            })
        }
        refreshingAnimatorSet?.play(rotationAnimator)
        refreshingAnimatorSet?.start()
    }

    override fun stopRefreshAnimation() {
        Logger.d(TAG, "playRefreshFinishReal")
        // Unlike startRefreshAnimation, this ignores refreshEnabled and does not cancel the
        // running spin set.
        if (tabRefresh == null) return
        if (tabAvatar.isAnimating)
            tabAvatar.cancelAnimation()
        if (refreshFinishAnimatorSet?.isRunning == true) refreshFinishAnimatorSet?.cancel()
        refreshFinishAnimatorSet = AnimatorSet()
        //隐藏refreshIcon,显示底部icon
        val tabRefreshAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                // The refresh image shrinks and fades from 1 to 0 over 200 ms; halfway through,
                // its scale and alpha are 0.5.
                tabRefresh?.scaleX = 1 - scale
                tabRefresh?.scaleY = 1 - scale
                tabRefresh?.alpha = 1 - scale
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator?) {
                    Logger.d(TAG, "hide tabRefresh anim cancel, set tabRefresh invisible")
                    // Cancel and end both leave the refresh image hidden and the icon shown, so an
                    // interrupted shrink never strands the tab without an icon.
                    hideRefreshTab()
                }

                override fun onAnimationEnd(animation: Animator) {
                    Logger.d(TAG, "hide tabRefresh anim end, set tabRefresh invisible")
                    hideRefreshTab()
                }

                fun hideRefreshTab() {
                    tabRefresh?.visibility = View.INVISIBLE
                    // Selection is read when the shrink finishes, not when the refresh stopped.
                    tabIcon.setSelected(isTabSelected())
                    setVisible(tabIcon)
                }
            })
        }

        val iconAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // The icon grows and fades in from 0 to 1 over 200 ms.
                tabIcon.scaleX = value
                tabIcon.scaleY = value
                tabIcon.alpha = value
            }
        }
        // The icon grow starts only after the refresh shrink ends, for 400 ms in total.
        refreshFinishAnimatorSet?.play(tabRefreshAnimator)?.before(iconAnimator)
        //如果还在刷新图标动画中
        if (animState == 0) {
            refreshFinishAnimatorSet?.startDelay = 300
        }
        // Reset so that a later stop without a new spin runs without the delay.
        animState = -1
        refreshFinishAnimatorSet?.start()
    }

    override fun playEnterAnimReal(animate: Boolean) {
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                if (value <= 0.66f) {
                    // The title scale rises linearly to 1.04 over the first 66% of the 300 ms, so
                    // 0.33 gives 1.02, then falls back to about 1.0; alpha climbs from 0.3 to 1.
                    val value2 = (value / 0.66f) * 0.04f
                    titleView?.scaleX = 1 + value2
                    titleView?.scaleY = 1 + value2
                } else {
                    val value2 = ((value - 0.66f) / 0.33f) * 0.04f
                    titleView?.scaleX = 1.04f - value2
                    titleView?.scaleY = 1.04f - value2
                }
                titleView?.alpha = 0.3f + 0.7f * value
            }
            duration = 300
        }
        animator.start()
        Logger.d(TAG, "playEnterAnimReal hide iconImage, show lottieImage")
        if (tabAvatar.isAnimating)
            tabAvatar.cancelAnimation()
        if (refreshFinishAnimatorSet?.isRunning == true)
            refreshFinishAnimatorSet?.cancel()
        if (refreshingAnimatorSet?.isRunning == true)
            refreshingAnimatorSet?.cancel()
        tabIcon.visibility = View.INVISIBLE
        setVisible(tabAvatar)
        // A new listener is attached on each call; whether the animation ends or is cancelled, it
        // hides the avatar and shows the icon with the current selection state.
        tabAvatar.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator?) {
                super.onAnimationCancel(animation)
                onLottieEnd()
            }

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                onLottieEnd()
            }

            fun onLottieEnd() {
                Logger.d(TAG, "lottieImage animatorEnd, hide lottieImage, show icon isSelected = ${isTabSelected()}")
                tabAvatar.visibility = View.INVISIBLE
                setVisible(tabIcon)
                tabIcon.setSelected(isTabSelected())
            }
        })
        if (animate) {
            tabAvatar.setAnimation(animFile)
            tabAvatar.playAnimation()
        } else {
            // Without animation, the avatar is skipped and the icon appears at once in its
            // selected state.
            tabAvatar.visibility = View.INVISIBLE
            setVisible(tabIcon)
            tabIcon.setSelected(isTabSelected())
        }
    }

    override fun playLeaveAnimImm() {
    }

    override fun playEnterAnimImm() {
    }

    fun setTextColor(@ColorInt color: Int) {
        titleView?.setTextColor(color)
    }

    fun getRefreshTab(): ImageView? {
        return tabRefresh
    }

    fun setIconResId(resId: Int?) {
        resId?.let {
            tabIcon.setImageResource(resId)
        }
    }

    private fun setVisible(view: View?) {
        // Visibility alone is not enough: the animators leave alpha and scale altered, for example
        // at 0 after the refresh shrink.
        view?.apply {
            this.visibility = View.VISIBLE
            this.alpha = 1.0f
            this.scaleX = 1.0f
            this.scaleY = 1.0f
        }
    }

    companion object {
        private const val TAG = "AnimIconTab"
    }
}
