/*
 * Drives a Lottie rest-time icon that lives in the host activity's window, using three LiveData
 * streams held by TimeLimitLiveData. Two boolean streams, plus the fragment's own visibility
 * callback, show or hide the icon. An integer stream picks one of six states, and each state sets
 * the frame range and repeat count the icon plays. Waiting states loop their range; transition
 * states play theirs once and then, through the animator listener, push the next waiting state
 * back into the same stream, so iconState and the stream stay in step. Clicking the icon shows a
 * toast with the remaining time.
 */
package com.bytedance.ultraman.home.uitls

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ultraman.home.R
import com.bytedance.ultraman.i_settings.state.TimeLimitLiveData
import com.bytedance.ultraman.i_settings.services.TimeLimitServiceProxy
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.utils.MainHandlerHolder
import com.bytedance.ultraman.utils.ViewUtils

class RestTimeIconController(private val fragment: KyBaseFragment) {
    private var restTimeIcon: LottieAnimationView? = null
    /**
     * Last state received from the icon-state stream; the end listener reads it to decide which
     * state follows.
     */
    private var iconState = ICON_BEFORE_TWO

    /**
     * Toast from the previous click, dismissed before a new one is shown so repeated taps don't
     * stack them.
     */
    private var toast: DmtToast? = null
    /**
     * Must run once the fragment has a view, since every observer is bound to viewLifecycleOwner
     * and is dropped when that view is destroyed.
     */
    fun bindObservers() {
        TimeLimitLiveData.getTimeLimitSwitch().observe(fragment.viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(shouldShow: Boolean) {
                Log.d("iiik","打印：timeLimitSwitch收到监听:fragment是${fragment}")
                animateIconVisibility(shouldShow)
            }
        })
        TimeLimitLiveData.getRestTimeIconVisible().observe(fragment.viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                animateIconVisibility(t)
            }
        })
        // The icon is looked up in the activity window rather than the fragment's view, so it
        // stays null when the layout lacks it, and every later call on it is then skipped.
        restTimeIcon = fragment.activity?.window?.findViewById(R.id.timeLimitRestTimeIcon)
        restTimeIcon?.setImageAssetsFolder("images/")
        // Applies the new state's frame range, then restarts playback only if the icon is showing;
        // a value outside the six states updates iconState but leaves the frames unchanged.
        TimeLimitLiveData.getRestTimeIconState().observe(fragment.viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(t: Int) {
                Log.d("iiik","打印：监听到icon事件:${t}")
                iconState = t
                restTimeIcon?.let {
                    when(iconState) {
                        ICON_BEFORE_TWO -> handleBeforeTwo(it)
                        ICON_ON_TWO ->handleOnTwo(it)
                        ICON_BEFORE_ONE -> handleBeforeOne(it)
                        ICON_ON_ONE ->handleOnOne(it)
                        ICON_BEFORE_ZERO ->handleBeforeZero(it)
                        ICON_ON_ZERO ->handleOnZero(it)
                    }
                    if (ViewUtils.isVisibleView(it)) {
                        it.playAnimation()
                    }
                }
            }
        })
        restTimeIcon?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A rest-time string of exactly "00:00" shows the time-reached tip; any other
                // value is formatted into the rest-time message.
                val msg =
                    if (TimeLimitServiceProxy.getRestTimeString() == "00:00") {
                        ViewUtils.getStringById(R.string.time_reach_tips)
                    } else {
                        fragment.getString(R.string.rest_time_tips, TimeLimitServiceProxy.getRestTimeString())
                    }
                toast?.dismiss()
                var newToast = DmtToast.makeText(ViewUtils.getAppContext(), msg)
                // Showing is posted to the main handler, so it runs on the main thread after this
                // click handler returns.
                MainHandlerHolder.getMainHandler().post(Runnable {
                    newToast.show()
                })

                toast = newToast
            }
        })
        restTimeIcon?.addAnimatorListener(object :Animator.AnimatorListener{
            // When a one-shot transition finishes, move on to the next looping state.
            override fun onAnimationEnd(animation: Animator) {
                restTimeIcon?.let {
                    // One-shot states set repeat count to 0; it is restored here before the next
                    // state sets its own count, except for the final state, which stays at 0.
                    if (iconState != ICON_ON_ZERO) {
                        it.repeatCount = Int.MAX_VALUE
                    }
                }
                // Only the two middle transitions advance. When ON_TWO finishes frames 74 to 185,
                // BEFORE_ONE is set and loops 185 to 260; ON_ONE leads to BEFORE_ZERO. Setting the
                // value reruns the state observer above while the view is active, which loads the
                // new range.
                if (iconState == ICON_ON_TWO) {
                    TimeLimitLiveData.getRestTimeIconState().value = (ICON_BEFORE_ONE)
                    Log.d("iiik","打印：end结束:发送通知BEFORE_ONE")
                } else if (iconState == ICON_ON_ONE) {
                    TimeLimitLiveData.getRestTimeIconState().value = (ICON_BEFORE_ZERO)
                    Log.d("iiik","打印：end结束:发送通知BEFORE_ZERO")
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        fragment.addVisibilityCallback(::onVisibilityChange)
    }

    /**
     * The icon shows only when the fragment becomes visible and the icon-visible stream currently
     * holds true; a null value counts as hidden.
     */
    private fun onVisibilityChange(toVisible: Boolean) {
        animateIconVisibility(
            toVisible && TimeLimitLiveData.getRestTimeIconVisible().value == true
        )
    }
    /**
     * Showing runs the scale view animation together with the Lottie playback; hiding sets GONE
     * and cancels the Lottie playback.
     */
    private fun animateIconVisibility(toVisible:Boolean) {
        if (toVisible) {
            restTimeIcon?.visibility = View.VISIBLE
            val anim = AnimationUtils.loadAnimation(fragment.activity, R.anim.reach_time_icon_scale_anim)
            restTimeIcon?.let {
                it.startAnimation(anim)
                it.playAnimation()
            }
        } else {
            restTimeIcon?.visibility = View.GONE
            restTimeIcon?.cancelAnimation()
        }
    }

    /**
     * Waiting states loop their range forever. The six ranges meet end to end from frame 0 to 549,
     * so each state starts where the one before it stops.
     */
    private fun handleBeforeTwo(it:LottieAnimationView) {
            Log.d("iiik","打印：beforeTwo开始设置:")
            it.setRepeatCount(ValueAnimator.INFINITE)
            it.setMinAndMaxFrame(0, 74)
    }
    /**
     * Transition states cancel the running loop first, then play their range once; with repeat
     * count 0 the animator ends and the end listener picks the next state.
     */
    private fun handleOnTwo(it:LottieAnimationView) {
        Log.d("iiik","打印：handleOntwo:cancel")
        it.cancelAnimation()
        it.setMinAndMaxFrame(74, 185)
        it.setRepeatCount(0)
    }
    private fun handleBeforeOne(it:LottieAnimationView) {
            Log.d("iiik","打印：beforeOne开始设置:")
            it.setRepeatCount(ValueAnimator.INFINITE)
            it.setMinAndMaxFrame(185, 260)
    }
    private fun handleOnOne(it:LottieAnimationView) {
        Log.d("iiik","打印：handleOnOne:cancel")
        it.cancelAnimation()
        it.setMinAndMaxFrame(260, 371)
        it.setRepeatCount(0)
    }
    private fun handleBeforeZero(it:LottieAnimationView) {
        it.setRepeatCount(ValueAnimator.INFINITE)
        it.setMinAndMaxFrame(371, 446)
    }
    /**
     * Last transition: the end listener neither restores the repeat count nor advances, so the
     * icon stops at frame 549.
     */
    private fun handleOnZero(it:LottieAnimationView) {
        Log.d("iiik","打印：handleOnZero:cancel")
        it.cancelAnimation()
        it.setMinAndMaxFrame(446, 549)
        it.setRepeatCount(0)
    }

    companion object {
        // Icon states; each one plays its own frame range of the icon animation.
        private const val ICON_BEFORE_TWO = 0
        private const val ICON_ON_TWO = 1
        private const val ICON_BEFORE_ONE = 2
        private const val ICON_ON_ONE = 3
        private const val ICON_BEFORE_ZERO = 4
        private const val ICON_ON_ZERO = 5
    }
}
