/*
 * Hosts the home screen: onCreate inflates the layout, attaches MainPresenter as a lifecycle
 * observer, starts MainFragmentSwitcher in the main content frame, and registers an app-use-time
 * observer and an application-wide ActivityLifecycleObserver, both undone in onDestroy. A back
 * press goes to the switcher first and otherwise needs a second press within two seconds to leave.
 * The framework's onStop is reached only through dispatchPreDrawOnStop and handleSchemaFinish.
 * Volume keys are posted as FlagEvent on the event bus instead of being handled here.
 */
package com.bytedance.ultraman.home.ui

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.lego.init.model.LaunchPeriod
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.ultraman.app.LaunchApplication
import com.bytedance.ultraman.app.LaunchTracer
import com.bytedance.ultraman.common_feed.event.FlagEvent
import com.bytedance.ultraman.home.R
import com.bytedance.ultraman.home.ui.proxy.MainPresenter
import com.bytedance.ultraman.home.uitls.ActivityLifecycleObserver
import com.bytedance.ultraman.home.uitls.MainFragmentSwitcher
import com.bytedance.ultraman.i_settings.services.TimeLimitServiceProxy
import com.bytedance.ultraman.uikits.base.KyBaseActivity
import com.ss.android.ugc.aweme.utils.EventBusUtils
import com.ss.android.ugc.aweme.utils.NavigationBarKt.applyNavigationBarDark

class MainActivity : KyBaseActivity() {

    /**
     * Time of the last back press that only showed the exit tip; 0 means no press is pending.
     */
    private var lastBackPressedTime: Long = 0
    /**
     * Set in onCreate before any back press or key event can reach consumeBackPressed.
     */
    private lateinit var switchHelper: MainFragmentSwitcher
    /**
     * Nullable so onDestroy can drop the reference after unregistering it from the application.
     */
    private var lifecycleCallbacks: ActivityLifecycleObserver? = null

    companion object {
        @JvmStatic
        public fun dispatchPreDrawOnStop(activity: MainActivity) {
            activity.handleSchemaFinish()
            if (EnterTransitionCrashOptimizer.getContext() != null) {
                // on API 21+ force a pre-draw pass on the decor view, ignoring any failure
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This mark and the one after the switcher starts split onCreate into two traced launch
        // periods.
        LaunchTracer.tracer.trace(LaunchPeriod.MAIN_ONCREATE2SUPER)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        lifecycle.addObserver(MainPresenter())
        // The switcher must be assigned before start and before a back press reaches
        // consumeBackPressed.
        switchHelper = MainFragmentSwitcher(this, R.id.main_content_frame)
        switchHelper.start()
        LaunchTracer.tracer.trace(LaunchPeriod.MAIN_SUPER2ONCREATEEND)

        //注册应用时长倒计时服务
        TimeLimitServiceProxy.registerAppUseTimeObserver(LaunchApplication.sApplication)

        registerLifecycleCallbacks()
        TimeLimitServiceProxy.addServerTimeInterceptor()
    }

    override fun onResume() {
        // The two marks surround super.onResume, the same way onCreate is traced.
        LaunchTracer.tracer.trace(LaunchPeriod.MAIN_ONRESUME2SUPER)
        super.onResume()
        LaunchTracer.tracer.trace(LaunchPeriod.MAIN_SUPER2ONRESUMEEND)
    }

    private fun registerLifecycleCallbacks() {
        lifecycleCallbacks = ActivityLifecycleObserver()
        LaunchApplication.sApplication.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    override fun applyImmersiveBar() {
        super.applyImmersiveBar()
        // Runs after the base setup so the window is not left in full-screen mode.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        applyNavigationBarDark()
    }

    override fun onBackPressed() {
        if (consumeBackPressed()) {
            return
        }
        // A press at 10000 ms stores 10000 and shows the tip; a press at 11500 (gap 1500) exits
        // and resets to 0, while one at 12500 (gap 2500) stores 12500 and shows the tip again.
        val now = System.currentTimeMillis()
        if (now - lastBackPressedTime <= 2000) {
            lastBackPressedTime = 0
            super.onBackPressed()
            return
        }
        lastBackPressedTime = now
        DimensionUtils.showToast(this, R.string.teen_back_pressed_continuous_tip)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //可以广播出去自定义音量规则
        if (!isActive()) {
            return false
        }

        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // A back key the switcher doesn't take falls through to super.onKeyDown.
                if (consumeBackPressed()) {
                    return true
                }
            }
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // Posts true for volume up and false for volume down, then returns false without
                // calling super.onKeyDown.
                EventBusUtils.postEvent(FlagEvent(keyCode == KeyEvent.KEYCODE_VOLUME_UP))
                return false
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * True when the switcher took the back press, so the activity neither exits nor shows the tip.
     */
    private fun consumeBackPressed(): Boolean {
        return switchHelper.handleBack(this)
    }

    /**
     * The novice guide is done: this restarts the fragment switcher, which now shows the main
     * screen; calling it before onCreate fails because switchHelper is not yet set.
     */
    fun onNoviceGuideFinished() {
        switchHelper.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        //取消注册应用时长倒计时服务
        TimeLimitServiceProxy.unRegisterAppUseTimeObserver(LaunchApplication.sApplication)
        // Unregisters the same instance registered in onCreate, then clears the field.
        LaunchApplication.sApplication.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        lifecycleCallbacks = null
    }

    fun handleSchemaFinish() {
        // Calls the framework onStop directly; the activity's own onStop reaches it only through
        // this method.
        super.onStop()
    }

    override fun onStop() {
        // Does not call super itself; dispatchPreDrawOnStop calls handleSchemaFinish, which does.
        dispatchPreDrawOnStop(this)
    }

}
