/*
 * Hosts an AgeEditFragment in a popup: on create the body slides in and the background fades in.
 * Back presses and the fragment's listener callbacks all go through startExitAnimation, which
 * slides the body out, fades the background and finishes after the slide ends. A non-null
 * exitAnimation or isFinishing blocks further calls, so only one exit runs. onStop is routed
 * through the companion's stopAndDispatchPreDraw, which runs the real super.onStop through
 * superOnStop and may then flush pre-draw listeners.
 */
package com.bytedance.mivezo.m_profile.guide

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.mivezo.i_profile.listener.EditListener
import com.bytedance.mivezo.m_profile.R
import com.bytedance.ultraman.uikits.base.KyBaseActivity

class TeenProfilePopupActivity: KyBaseActivity() {

    private var exitAnimation: Animation? = null

    private val layoutRes = R.layout.teen_profile_edit_popup_activity

    /**
     * Loaded lazily once per activity and reused, so startExitAnimation can check whether these
     * same instances are still running.
     */
    private val translateInAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.teen_profile_popup_translate_in)
    }

    private val fadeInAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.teen_profile_popup_fade_in)
    }

    private val fadeOutAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.teen_profile_popup_fade_out)
    }

    companion object {
        /**
         * Stops the activity, then flushes pending pre-draw callbacks of the decor view.
         */
        @JvmStatic
        fun stopAndDispatchPreDraw(activity: TeenProfilePopupActivity) {
            // The companion cannot call super directly, so the base onStop is reached through
            // superOnStop.
            activity.superOnStop()
            // Runs only when the optimizer has a context and on API 21 or later; any throw is
            // swallowed so stopping goes on.
            if (EnterTransitionCrashOptimizer.getContext() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
                    } catch (e: Throwable) {
                        // ignored
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Disables the window transition before super.onCreate, leaving only the view animations
        // below.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)

        findViewById<LinearLayout>(R.id.popup_body).startAnimation(translateInAnimation)
        findViewById<FrameLayout>(R.id.teen_profile_bg_view).startAnimation(fadeInAnimation)

        showAgeEditFragment("editFragment")
    }

    private fun showAgeEditFragment(tag: String) {
        val fragmentManager = supportFragmentManager
        // Reuses a fragment already registered under the tag, for example after recreation, and
        // otherwise builds a new one whose callbacks trigger the exit.
        val fragment = fragmentManager.findFragmentByTag(tag)
            ?: AgeEditFragment(object : EditListener {
                override fun onAgeGenderChanged(age: Int, gender: Int) {
                    startExitAnimation()
                }

                override fun onInputSubmitted(
                    birthday: String,
                    gender: Int,
                    doUpdateCallback: (text: String?, event: Int) -> Unit,
                ): Boolean {
                    return false
                }

                override fun onDismiss() {
                    startExitAnimation()
                }
            }, 1)

        fragmentManager.beginTransaction()
            .replace(R.id.ageEditFragment, fragment, tag)
            .commitAllowingStateLoss()
        // Set after the commit is queued, on the same instance that was handed to the transaction.
        fragment.userVisibleHint = true
    }

    /**
     * @return true if exit
     */
    private fun startExitAnimation(): Boolean {
        // Returns false if an exit is already running or the activity is finishing, which makes
        // repeated dismiss triggers harmless.
        if (exitAnimation != null || isFinishing) {
            return false
        }

        // Cancels enter animations still in progress so they do not compete with the exit
        // animations on the same views.
        if (translateInAnimation.hasStarted() && !translateInAnimation.hasEnded()) {
            translateInAnimation.cancel()
        }
        if (fadeInAnimation.hasStarted() && !fadeInAnimation.hasEnded()) {
            fadeInAnimation.cancel()
        }

        // Assigned before starting, so any call arriving during the exit is rejected by the guard
        // above.
        exitAnimation =
            AnimationUtils.loadAnimation(this, R.anim.teen_profile_popup_translate_out)
        exitAnimation?.setAnimationListener(object : SimpleAnimationListener() {
            // The activity finishes only when the slide-out ends; the background fade hides its
            // own view separately.
            override fun onAnimationEnd(animation: Animation?) {
                val viewRoot = findViewById<LinearLayout>(R.id.popup_body)
                viewRoot.visibility = View.GONE
                finish()
            }
        })
        fadeOutAnimation.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation?) {
                val viewBg = findViewById<FrameLayout>(R.id.teen_profile_bg_view)
                viewBg.visibility = View.GONE
            }
        })
        findViewById<LinearLayout>(R.id.popup_body).startAnimation(exitAnimation)
        findViewById<FrameLayout>(R.id.teen_profile_bg_view).startAnimation(fadeOutAnimation)

        return true
    }

    override fun onBackPressed() {
        // Does not call super, so back only closes the popup by way of the exit animation.
        startExitAnimation()
    }

    fun superOnStop() {
        super.onStop()
    }

    override fun onStop() {
        // Skips a direct super call; stopAndDispatchPreDraw performs it through superOnStop.
        stopAndDispatchPreDraw(this)
    }

}
