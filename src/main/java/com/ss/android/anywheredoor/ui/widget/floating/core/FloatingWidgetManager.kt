/*
 * Manages one app-wide floating button and its drag-to-delete target. It builds them lazily in the
 * current top activity and hands them to a FloatingWidgetHolder. On the first show,
 * showFloatingView builds the holder on the UI thread. That step inflates both views, binds a
 * status observer and installs the click and delete listeners. The other service calls just
 * forward to the holder and do nothing before it exists. The isMocking LiveData and the
 * enablePauseIntercept flag together choose the button's background. The show and hide callbacks
 * start and stop a two-ring pulse whose animators are cached here.
 */
package com.ss.android.anywheredoor.ui.widget.floating.core

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ss.android.anywheredoor.R
import com.ss.android.anywheredoor.core.AnyDoorServiceImpl
import com.ss.android.anywheredoor.listener.LifecycleCallbacks
import com.ss.android.anywheredoor.ui.widget.floating.listener.FloatingDeleteListener
import com.ss.android.anywheredoor.ui.widget.floating.listener.FloatingViewListener
import com.ss.android.anywheredoor.ui.widget.floating.service.IFloatingWidgetService
import com.ss.android.anywheredoor.utils.AnyDoorUtils

object FloatingWidgetManager: IFloatingWidgetService {

    /**
     * Null until init runs. Every forwarding method uses a safe call, so settings applied before
     * the first show are dropped.
     */
    private var floatingWidgetHolder: IFloatingWidgetService? = null

    enum class STATUS {
        ON_MOCKING,
        NOT_ON_MOCKING,
        ON_PAUSE_INTERCEPTOR
    }

    /**
     * Values are posted, so the observer bound in init repaints on the main thread some time after
     * each post.
     */
    var isMocking: MutableLiveData<STATUS> = MutableLiveData()

    /**
     * Toggled by a double click on the button. While true, ON_MOCKING and NOT_ON_MOCKING updates
     * leave the pause background in place.
     */
    var enablePauseIntercept = false

    /**
     * Read afresh on each access, so it can return a different activity, or null, between two uses
     * in one method.
     */
    val nowActivity: Activity?
        get() = LifecycleCallbacks.topActivity

    /**
     * Built once by startFloatingAnimation and reused on later shows. cancelFloatingAnimation only
     * cancels them and never clears them.
     */
    private var level1Animation: ObjectAnimator? = null
    private var level2Animation: ObjectAnimator? = null

    /**
     * Cleared by autoTestHide. Nothing here sets it back, so later showFloatingView calls hide
     * instead of show.
     */
    private var autoTestFloatingSwitch: Boolean = true

    @SuppressLint("InflateParams")
    private fun init() {
        // With no top activity nothing is built and the holder stays null, so the next show tries
        // again.
        if (nowActivity != null) {
            val iconView = LayoutInflater.from(nowActivity!!)
                .inflate(R.layout.widget_floating_button, null)
            val deleteView = LayoutInflater.from(nowActivity!!)
                .inflate(R.layout.widget_floating_delete, null)
            // The holder must be assigned before the two listener setters below, because they
            // forward through floatingWidgetHolder and would be ignored while it is null.
            floatingWidgetHolder = FloatingWidgetHolder(iconView, deleteView)
            // observeForever is not bound to a lifecycle owner, so this observer keeps receiving
            // values whichever activity is on top.
            isMocking.observeForever(object : Observer<STATUS> {
                override fun onChanged(t: STATUS?) {
                    // A null status changes nothing.
                    t?.let { status ->
                        when (status) {
                            STATUS.NOT_ON_MOCKING -> {
                                if (enablePauseIntercept.not()) {
                                    iconView.findViewById<ImageView>(R.id.iv_widget_floating).setBackgroundResource(R.drawable.shape_floating_unmock)
                                    iconView.findViewById<ImageView>(R.id.iv_widget_floating_1).setBackgroundResource(R.drawable.shape_floating_unmock)
                                    iconView.findViewById<ImageView>(R.id.iv_widget_floating_2).setBackgroundResource(R.drawable.shape_floating_unmock)
                                }
                            }
                            STATUS.ON_MOCKING -> {
                                if (enablePauseIntercept.not()) {
                                    iconView.findViewById<ImageView>(R.id.iv_widget_floating).setBackgroundResource(R.drawable.shape_floating_mock)
                                    iconView.findViewById<ImageView>(R.id.iv_widget_floating_1).setBackgroundResource(R.drawable.shape_floating_mock)
                                    iconView.findViewById<ImageView>(R.id.iv_widget_floating_2).setBackgroundResource(R.drawable.shape_floating_mock)
                                }
                            }
                            // The pause background is applied whatever the flag says, which is how
                            // a double click makes the pause state stick.
                            STATUS.ON_PAUSE_INTERCEPTOR -> {
                                iconView.findViewById<ImageView>(R.id.iv_widget_floating).setBackgroundResource(R.drawable.shape_floating_pause)
                                iconView.findViewById<ImageView>(R.id.iv_widget_floating_1).setBackgroundResource(R.drawable.shape_floating_pause)
                                iconView.findViewById<ImageView>(R.id.iv_widget_floating_2).setBackgroundResource(R.drawable.shape_floating_pause)
                            }
                        }
                    }
                }
            })
            // Seeds the status from AnyDoorUtils so the first paint matches the current mock
            // state.
            isMocking.postValue(if(AnyDoorUtils.isMocking()) {STATUS.ON_MOCKING} else {STATUS.NOT_ON_MOCKING})
            setFloatingViewListener(object : FloatingViewListener {
                override fun onAdd(view: View) {

                }

                override fun onShow(view: View) {
                    startFloatingAnimation(view)
                }

                override fun onHide(view: View) {
                    cancelFloatingAnimation()
                }

                override fun onClick(view: View) {
                    AnyDoorServiceImpl.openAnyWhereDoorPage(nowActivity)
                }

                override fun onLongClick(view: View) {
                    AnyDoorUtils.showMenuDialog(nowActivity)
                }

                override fun onDoubleClick(view: View) {
                    // The flag changes before the post, so the observer, running later, sees the
                    // new value. Turning pause off lets the posted mock status repaint; turning it
                    // on makes the pause status stick.
                    if (enablePauseIntercept) {
                        enablePauseIntercept = false
                        isMocking.postValue(if(AnyDoorUtils.isMocking()) {STATUS.ON_MOCKING} else {STATUS.NOT_ON_MOCKING})
                    } else {
                        enablePauseIntercept = true
                        AnyDoorUtils.showToast(nowActivity?.getString(R.string.anydoor_double_click))
                        isMocking.postValue(STATUS.ON_PAUSE_INTERCEPTOR)
                    }
                }

                override fun onRemove(view: View) {
                    // Removing the button turns the feature switch off. This is skipped when there
                    // is no top activity.
                    nowActivity?.let { activity ->
                        AnyDoorServiceImpl.switchEnable(activity, false)
                    }
                }
            })
            setFloatingDeleteViewListener(object : FloatingDeleteListener {

                override fun onShow(view: View) {
                    // Slides the delete target in from 400 px right of and below its laid-out
                    // place, moving both axes together over 200 ms.
                    val animationX =
                        ObjectAnimator.ofFloat(view, "translationX", 400f, 0f).setDuration(200)
                    val animationY =
                        ObjectAnimator.ofFloat(view, "translationY", 400f, 0f).setDuration(200)
                    val set = AnimatorSet()
                    set.interpolator = AccelerateDecelerateInterpolator()
                    set.play(animationX)
                        .with(animationY)
                    set.start()
                }

                override fun onCatch(view: View) {
                    // Catch feedback (vibration, bigger text, catch color) runs only while an
                    // activity is available.
                    val activity = nowActivity
                    if (activity != null) {
                        try {
                            val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            if (vibrator.hasVibrator()) {
                                // VibrationEffect exists only from API 26, and older devices use
                                // the duration-only call. Both vibrate for 100 ms, and amplitude 1
                                // is the lowest non-zero strength.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    vibrator.vibrate(
                                        VibrationEffect.createOneShot(100, 1)
                                    )
                                } else {
                                    vibrator.vibrate(100)
                                }
                            }
                        } catch (e: Exception) {
                            // Any failure here, such as a missing vibrate permission, is logged,
                            // and the visual feedback below still runs.
                            e.printStackTrace()
                            Log.e("AnyDoorService", "no vibrator permission" + Unit)
                            e.printStackTrace()
                        }
                        val textView = view.findViewById<TextView>(R.id.tv_widget_floating)
                        // A single target value makes each animator start from the text's current
                        // scale. Here the text grows to 1.1 in 100 ms.
                        val animationX =
                            ObjectAnimator.ofFloat(textView, "scaleX", 1.1f).setDuration(100)
                        val animationY =
                            ObjectAnimator.ofFloat(textView, "scaleY", 1.1f).setDuration(100)
                        val color = ContextCompat.getColor(activity, R.color.anywhere_color_floating_text_catch)
                        textView.setTextColor(color)
                        val set = AnimatorSet()
                        set.interpolator = AccelerateDecelerateInterpolator()
                        set.play(animationX)
                            .with(animationY)
                        set.start()
                    }
                }

                override fun onUnCatch(view: View) {
                    val textView = view.findViewById<TextView>(R.id.tv_widget_floating)
                    val animationX =
                        ObjectAnimator.ofFloat(textView, "scaleX", 1 / 1.1f).setDuration(100)
                    val animationY =
                        ObjectAnimator.ofFloat(textView, "scaleY", 1 / 1.1f).setDuration(100)
                    val color = ContextCompat.getColor(nowActivity!!, R.color.anywhere_color_floating_text_uncatch)
                    textView.setTextColor(color)
                    val set = AnimatorSet()
                    set.interpolator = AccelerateDecelerateInterpolator()
                    set.play(animationX)
                        .with(animationY)
                    set.start()
                }

                override fun onHide(view: View) {

                }
            })
        }
    }

    override fun showFloatingView() {
        // With no top activity nothing happens, not even a hide.
        if (nowActivity != null) {
            if (autoTestFloatingSwitch) {
                // When the stored switch is off, the call returns without showing or hiding.
                if (AnyDoorServiceImpl.getAnywhereSwitch(nowActivity!!)) {
                    // The holder is built and touched on the UI thread, so callers may request show
                    // or hide from any thread.
                    nowActivity?.runOnUiThread {
                        if (floatingWidgetHolder == null) {
                            init()
                        }
                        floatingWidgetHolder?.showFloatingView()
                    }
                }
            } else {
                // Reached only after autoTestHide has cleared the switch.
                hideFloatingView()
            }
        }
    }

    override fun hideFloatingView() {
        // Runs on the top activity's UI thread. With no activity or no holder it does nothing.
        nowActivity?.runOnUiThread {
            floatingWidgetHolder?.hideFloatingView()
        }
    }

    override fun isDraggable(draggable: Boolean) {
        // Like the setters below, this only forwards. Before the first successful show it has no
        // effect.
        floatingWidgetHolder?.isDraggable(draggable)
    }

    override fun canShowDeleteView(canShow: Boolean) {
        floatingWidgetHolder?.canShowDeleteView(canShow)
    }

    override fun setFloatingViewListener(listener: FloatingViewListener) {
        floatingWidgetHolder?.setFloatingViewListener(listener)
    }

    override fun setFloatingDeleteViewListener(listener: FloatingDeleteListener) {
        floatingWidgetHolder?.setFloatingDeleteViewListener(listener)
    }

    override fun isFloatingWidgetShow(): Boolean {
        // Reports false until the holder exists.
        return floatingWidgetHolder?.isFloatingWidgetShow() ?: false
    }

    // 需要保证在主线程运行
    internal fun startFloatingAnimation(view: View) {
        // Both animators are null only on the first call. Later calls reuse them, so the pulse
        // keeps targeting the rings found in the first view passed.
        if (level1Animation == null && level2Animation == null) {
            val iv1 = view.findViewById<ImageView>(R.id.iv_widget_floating_1)
            val iv2 = view.findViewById<ImageView>(R.id.iv_widget_floating_2)

            val propertyHolderAlpha1 = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
            // Each ring fades from opaque to clear while scaling to 1.818 times its size over 2000
            // ms, restarting forever.
            val propertyHolderScaleX1 = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.818f)
            val propertyHolderScaleY1 = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.818f)
            level1Animation = ObjectAnimator.ofPropertyValuesHolder(iv1, propertyHolderAlpha1, propertyHolderScaleX1, propertyHolderScaleY1)
            level1Animation?.setDuration(2000)?.repeatMode = ValueAnimator.RESTART
            level1Animation?.repeatCount = ValueAnimator.INFINITE

            val propertyHolderAlpha2 = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
            val propertyHolderScaleX2 = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.818f)
            val propertyHolderScaleY2 = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.818f)
            level2Animation = ObjectAnimator.ofPropertyValuesHolder(iv2, propertyHolderAlpha2, propertyHolderScaleX2, propertyHolderScaleY2)
            level2Animation?.setDuration(2000)?.repeatMode = ValueAnimator.RESTART
            level2Animation?.repeatCount = ValueAnimator.INFINITE
        }

        // level2 starts at once and level1 waits 1000 ms, half the 2000 ms cycle, so the rings
        // alternate. For example, at 1500 ms level2 is 75% through its cycle and level1 is 25%
        // through.
        val set1 = AnimatorSet()
        set1.playTogether(level1Animation)
        val set2 = AnimatorSet()
        set2.play(level2Animation).with(set1)
        set1.play(level1Animation).after(1000)
        // Because both animators repeat infinitely, this set never ends on its own. It stops only
        // when the animators are cancelled.
        set2.start()
    }

    // 需要保证在主线程运行
    internal fun cancelFloatingAnimation() {
        // Cancelling leaves the animators cached, so the next startFloatingAnimation wraps the
        // same objects in new sets.
        level1Animation?.cancel()
        level2Animation?.cancel()
    }

    fun autoTestHide() {
        // Clearing the switch first makes every later showFloatingView take the hide branch.
        autoTestFloatingSwitch = false
        hideFloatingView()
    }
}
