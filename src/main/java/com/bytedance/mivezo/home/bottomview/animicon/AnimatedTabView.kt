/*
 * A bottom-bar tab that fills in BaseTabView's hooks with Android property animators on its text,
 * icon layers and refresh icon. Selection changes scale and fade tabText, and showIcon and
 * restoreTab cross-fade between rippleView and pulseView in opposite directions. A refresh swaps
 * the text for refreshTab, pulses it, then spins it in 650 ms turns while refreshing stays true.
 * Stopping shrinks the icon away and grows the text back. animState is shared with
 * RotationRepeatListener so that stopping can tell whether any turn has completed yet.
 */
package com.bytedance.mivezo.home.bottomview.animicon

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.bytedance.mivezo.uikits.widgets.ImageLoaderUtils
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.teen.animation.ElasticInterpolator

class AnimatedTabView : BaseTabView {

  /**
   * Set to 0 when a refresh starts and raised by RotationRepeatListener on each completed turn;
   * stopRefreshAnimation reads 0 as no full turn yet, then sets -1.
   */
  internal var animState = 0
  private var tabText: TextView? = null
  private var refreshTab: ImageView? = null
  private lateinit var normalIcon: ImageView
  private lateinit var selectedIcon: ImageView
  private lateinit var iconImage: RemoteImageView
  private lateinit var rippleView: View
  private lateinit var pulseView: View
  /**
   * startRefreshAnimation does nothing while this is false, even with refreshTab present.
   */
  private var refreshEnabled = false

  constructor(context: Context, tabType: String) : super(context, tabType) {
  }

  override fun animateToUnselected() {
    // Text alpha goes from 1 to 0.6 over 300 ms, always starting from 1 whatever the current alpha
    // is.
    val animUnselect = ValueAnimator.ofFloat(0f, 1f)
    animUnselect.addUpdateListener { valueAnimator ->
      val value = valueAnimator.animatedValue as Float
      tabText?.alpha = 1f - 0.4f * value
    }
    animUnselect.duration = 300
    animUnselect.start()
  }

  override fun showNormalIcon() {
    normalIcon.visibility = View.VISIBLE
  }

  override fun hideNormalIcon() {
    // GONE frees the layout space, whereas hideSelectedIcon uses INVISIBLE and keeps it.
    normalIcon.visibility = View.GONE
  }

  fun setTabText(string: String?) {
    // Writing the same non-empty text again is skipped; a null tabText passes the check, but the
    // write then does nothing.
    if (TextUtils.isEmpty(tabText?.text)
      || !TextUtils.equals(tabText?.text, string)) {
      tabText?.text = string
    }
  }

  override fun hideSelectedIcon() {
    selectedIcon.visibility = View.INVISIBLE
  }

  override fun showSelectedIcon() {
    selectedIcon.visibility = View.VISIBLE
  }

  fun showIcon(urlModel: UrlModel?) {
    // A null model, null list or empty list falls back to an empty URL.
    val url = urlModel?.urlList?.firstOrNull() ?: ""
    rippleView.visibility = View.VISIBLE
    ImageLoaderUtils.loadUrlImage(iconImage, url)
    pulseView.visibility = View.VISIBLE
    // pulseView fades from 0.6 to 0 while growing to 1.2 over 492 ms, as rippleView grows in from
    // zero size and alpha over 704 ms; the two sets run together.
    val desAlpha = ObjectAnimator.ofFloat(pulseView, "alpha", 0.6f,
        0f)
    val desScaleX = ObjectAnimator.ofFloat(pulseView, "scaleX", 1f,
        1.2f)
    val desScaleY = ObjectAnimator.ofFloat(pulseView, "scaleY", 1f,
        1.2f)
    val disappear = AnimatorSet().apply {
      setDuration(492)
      interpolator = ElasticInterpolator(1.782f)
      addListener(NoOpEndListener())
      play(desScaleX).with(desScaleY).with(desAlpha)
    }

    val showAlpha = ObjectAnimator.ofFloat(rippleView, "alpha", 0f, 1f)
    val showScaleX = ObjectAnimator.ofFloat(rippleView, "scaleX", 0f, 1f)
    val showScaleY = ObjectAnimator.ofFloat(rippleView, "scaleY", 0f, 1f)
    val show = AnimatorSet().apply {
      setDuration(704)
      interpolator = ElasticInterpolator(0.666f)
      play(showScaleX).with(showScaleY).with(showAlpha)
    }

    val showIcon = AnimatorSet()

    showIcon.playTogether(disappear, show)
    showIcon.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationStart(animator: Animator) {
      }

      // Runs after the longer 704 ms set, leaving only rippleView shown.
      override fun onAnimationEnd(animator: Animator) {
        pulseView.visibility = View.INVISIBLE
        rippleView.visibility = View.VISIBLE
      }
    })
    showIcon.start()
  }

  fun restoreTab(isStrongStyle: Boolean) {
    // Both views must be visible during this reverse cross-fade, in which rippleView shrinks out
    // over 704 ms while pulseView settles from 1.2 to 1 and fades in over 492 ms.
    pulseView.visibility = View.VISIBLE
    tabText?.visibility = View.VISIBLE

    val sHide = ObjectAnimator.ofFloat(rippleView, "alpha", 1f, 0f)
    val hideScaleX = ObjectAnimator.ofFloat(rippleView, "scaleX", 1f, 0f)
    val hideScaleY = ObjectAnimator.ofFloat(rippleView, "scaleY", 1f, 0f)
    val hideAnimator = AnimatorSet()
    hideAnimator.interpolator = ElasticInterpolator(0.666f)
    hideAnimator.play(hideScaleX).with(hideScaleY).with(sHide)
    hideAnimator.duration = 704

    val showAlpha = ObjectAnimator.ofFloat(pulseView, "alpha", 0f, 1f)
    val showScaleX = ObjectAnimator.ofFloat(pulseView, "scaleX", 1.2f, 1f)
    val showScaleY = ObjectAnimator.ofFloat(pulseView, "scaleY", 1.2f, 1f)
    val showAnimator = AnimatorSet()
    showAnimator.interpolator = ElasticInterpolator(1.782f)
    showAnimator.play(showScaleX).with(showScaleY).with(showAlpha)
    showAnimator.duration = 492

    val restoreAnimator = AnimatorSet()
    restoreAnimator.playTogether(hideAnimator, showAnimator)
    restoreAnimator.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationStart(animation: Animator?) {
      }

      override fun onAnimationEnd(animation: Animator?) {
        rippleView.visibility = View.GONE
        tabText?.visibility = View.VISIBLE
        // Strong style leaves the text dimmed at 0.6, otherwise fully opaque.
        if (isStrongStyle) {
          tabText?.alpha = 0.6f
        } else {
          tabText?.alpha = 1f
        }
      }
    })
    restoreAnimator.start()
  }

  override fun onDeselectWhileRefreshing() {

  }

  override fun onSelectWhileRefreshing() {

  }

  override fun animateSelect(animated: Boolean) {
    val animSelected = ValueAnimator.ofFloat(0f, 1f)
    animSelected.addUpdateListener { valueAnimator ->
      val value = valueAnimator.animatedValue as Float
      // Text grows to 1.04 over the first 66% and shrinks back over the rest while alpha climbs
      // from 0.6 to 1; at value 0.33, scale is 1.02 and alpha 0.732.
      if (value <= 0.66f) {
        val scale = 0.04f * (value / 0.66f)
        tabText?.scaleX = 1f + scale
        tabText?.scaleY = 1f + scale
      } else {
        val scale = 0.04f * ((value - 0.66f) / 0.33f)
        tabText?.scaleX = 1.04f - scale
        tabText?.scaleY = 1.04f - scale
      }
      tabText?.alpha = 0.6f + 0.4f * value
    }

    animSelected.duration = 300
    animSelected.start()
  }

  override fun startRefreshAnimation() {
    val refreshIcon = refreshTab
    // BaseTabView.startRefreshing has already set refreshing, which RotationRepeatListener checks
    // on each turn.
    if (refreshIcon == null || !refreshEnabled) return
    showRefreshIcon()

    val animScaleX = ObjectAnimator.ofFloat(refreshIcon, "scaleX", 1f,
        0.8f, 1f)
    animScaleX.duration = 200
    val animScaleY = ObjectAnimator.ofFloat(refreshIcon, "scaleY", 1f,
        0.8f, 1f)
    animScaleY.duration = 200

    // 刷新icon的rotation动画
    val animRotation = ObjectAnimator.ofFloat(refreshIcon, "rotation", 0f,
        -360f)
    animRotation.duration = 650
    animRotation.repeatMode = ObjectAnimator.RESTART
    // This allows up to 1001 turns of 650 ms each, unless RotationRepeatListener sets repeatCount
    // to 0 once refreshing is false; the spin only begins after the 200 ms pulse ends.
    animRotation.repeatCount = 1000
    animState = 0
    animRotation.addListener(RotationRepeatListener(animRotation, this))

    val set = AnimatorSet()
    set.play(animScaleX).with(animScaleY)
    set.start()
    set.addListener(RestartRotationListener(animRotation))
  }

  override fun stopRefreshAnimation() {
    val refreshIcon = refreshTab
    if (refreshIcon == null) return
    // The icon shrinks and fades over 200 ms and is made invisible, then the text grows from zero
    // scale over another 200 ms.
    val showRefresh = ValueAnimator.ofFloat(0f, 1f)
    showRefresh.duration = 200
    showRefresh.addUpdateListener(ShrinkUpdateListener(refreshIcon))
    showRefresh.addListener(HideOnEndListener(refreshIcon))

    val showTab = ValueAnimator.ofFloat(0f, 1f)
    showTab.duration = 200
    showTab.addUpdateListener { valueAnimator ->
      val value = valueAnimator.animatedValue as Float
      tabText?.scaleX = value
      tabText?.scaleY = value
      // Unselected text ends at 0.6 alpha, the same value animateToUnselected ends on.
      if (!tabSelected) {
        tabText?.alpha = value * 0.6f
      } else {
        tabText?.alpha = value
      }
    }
    showTab.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationStart(animator: Animator) {
        tabText?.visibility = View.VISIBLE
      }
    })

    val animatorSet = AnimatorSet()
    animatorSet.play(showRefresh).before(showTab)
    if (animState == 0) {
      // 旋转还没有重复过时，延迟300ms再开始
      animatorSet.startDelay = 300
    }
    // A later repeat may raise this again, but it then finds refreshing false and ends the
    // rotation.
    animState = -1
    animatorSet.start()
  }

  private fun showRefreshIcon() {
    refreshTab?.let { refreshTab ->
      tabText?.visibility = View.GONE

      val animScaleX = ObjectAnimator.ofFloat(refreshTab, "scaleX", 0f,
          1f)
      val animScaleY = ObjectAnimator.ofFloat(refreshTab, "scaleY", 0f,
          1f)
      val animAlpha = ObjectAnimator.ofFloat(refreshTab, "alpha", 0f,
          1f)
      val showAnimatorSet = AnimatorSet()
      showAnimatorSet.play(animScaleX).with(animScaleY).with(animAlpha)
      showAnimatorSet.duration = 100
      showAnimatorSet.start()

      refreshTab.visibility = View.VISIBLE
    }
  }

  fun setTextColor(@ColorInt textColor: Int) {
    tabText?.setTextColor(textColor)
  }

  fun getRefreshTab(): ImageView? {
    return refreshTab
  }

  companion object
}
