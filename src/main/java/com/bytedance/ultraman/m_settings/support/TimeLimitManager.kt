/*
 * Tracks how many seconds the app is used in the foreground each day and opens a time lock page
 * once the daily allowance runs out. Activity lifecycle callbacks count started activities to
 * detect foreground and background switches. Entering the foreground starts a notice timer. Its
 * popup's dismissal starts a rest countdown, and when that ends the lock page opens through the
 * router. Used seconds, the stored day and the on/off flag live in Keva repositories, while
 * limitTimeSeconds sits in the companion and is shared by all instances. A day timer moves the
 * stored day forward, which resets usage.
 */
package com.bytedance.ultraman.m_settings.support

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.activity.ActivityStack
import com.bytedance.ultraman.i_settings.ElapsedTimeHelper
import com.bytedance.ultraman.i_settings.state.TimeLimitLiveData
import com.bytedance.ultraman.m_settings.R
import com.bytedance.ultraman.m_settings.activity.TimeLockActivity
import com.bytedance.ultraman.m_settings.widget.SwipeDismissPopup
import com.bytedance.ultraman.uikits.base.KyBaseActivity
import com.bytedance.ultraman.utils.MainHandlerHolder
import com.bytedance.ultraman.utils.ViewUtils
import com.ss.android.ugc.aweme.utils.DateHelper

/**
 * 时间控制类，锁定屏幕实现
 */
class TimeLimitManager : Application.ActivityLifecycleCallbacks, PopupWindow.OnDismissListener {
    private val mSettingsRepo: Keva
        get() = TimeLimitManager2.getSettingRepo()
    private var isTimeLimitOpen: Boolean = false//功能是否开启
    /**
     * Seconds of foreground use today. It is loaded from "total_use_time" at init, increased on
     * each background switch and stored back then.
     */
    private var totalUseTime: Int //APP 总使用时间
    /**
     * Serves both as the lead time before the limit at which the notice popup appears and as the
     * base of the rest countdown started when the popup closes.
     */
    private var noticeTimeSeconds = 180 //提前通知时间 3分钟
    private var isFirstTick = true
    private val showDelayTime: Long = 300  //通知弹窗消失与剩余时间弹窗出现的时间差
    /**
     * Set once the lock page is opened, so repeated lock triggers open it only once;
     * clearTimeLimitState clears it.
     */
    private var unlockShow = false  //进入倒计时隐藏页时的状态
    private var startedActivityCount = 0
    private var isChangingConfig = false //配置变更（如屏幕旋转）时的标记
    private var readyToEnter = false //进入前台可能出现的点。
    private var isForeground = false //进入前台状态
    /**
     * Elapsed-realtime seconds at the last foreground entry. They are subtracted on the background
     * switch to get the session length.
     */
    private var startElapsedSeconds = 0 //进入前台时间
    private var delayHandler: Handler? = null
    private var noticeTimer: android.os.CountDownTimer? = null
    private var timeLimitTimer: android.os.CountDownTimer? = null
    private var dayTimer: android.os.CountDownTimer? = null
    /**
     * elapsedRealtime milliseconds when the notice popup was shown; onDismiss uses it to measure
     * how long the popup stayed.
     */
    private var dialogShowTime: Long = 0
    private var mediaPlayer: MediaPlayer? = null

    private val currentActivity
        get() = ActivityStack.getTopActivity()

    fun setTimeLimitOpen(timeLimitOpen: Boolean) {
        isTimeLimitOpen = timeLimitOpen
    }

    fun setStartedActivityCount(startedActivityCount: Int) {
        this.startedActivityCount = startedActivityCount
    }

    fun setForeground(foreground: Boolean) {
        isForeground = foreground
    }

    fun updateToday(date: String = "") {
        val today = mSettingsRepo.getString("today", "")
        Log.d(TAG, "打印：更新日期:keva day" + today + "  " + date)
        // Only a non-empty date that differs from the stored one counts as a new day. Usage drops
        // to zero, the date is stored, the weekday or weekend limit is reloaded, and all timers
        // and lock state are reset.
        if (date.isNotEmpty() && date != today) {
            totalUseTime = 0  //换天重置：APP总使用时长
            mSettingsRepo.storeString("today", date)
            loadLimitTime(date)
            resetTimeLimit()
        }
    }


    init {
        isTimeLimitOpen = mSettingsRepo.getBoolean("is_time_limit_open", true)
        totalUseTime = Keva.getRepo("setting_repo").getInt("total_use_time", 0)
        // The limit is chosen from the stored day, so it matches the day the stored usage belongs
        // to.
        loadLimitTime(mSettingsRepo.getString("today", ""))
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // A start with no started activities, or while not in the foreground, marks a possible
        // foreground entry. onActivityResumed completes it only when the screen is on.
        if (startedActivityCount == 0 || !isForeground) {
            readyToEnter = true
        }
        // A stop during a configuration change skips the decrement, and the next start skips the
        // increment, so rotating leaves the count unchanged.
        if (isChangingConfig) {
            isChangingConfig = false
            return
        }
        startedActivityCount++
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d(TAG, "打印：acti resu时acti:$currentActivity")

        // Resuming with the screen off keeps readyToEnter set, so a later resume with the screen
        // on starts counting.
        if (readyToEnter && isScreenOn(activity)) {
            enterForeground()
        }
        if (isForeground) {
            readyToEnter = false
        }
    }


    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity.isChangingConfigurations) {
            isChangingConfig = true
            return
        }
        startedActivityCount--
        if (startedActivityCount == 0) {
            onEnterBackground()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    private fun enterForeground() {
        isForeground = true
        Log.i(TAG, "切换到前台-------------------------------------------------")
        startCountdown()
    }


    fun startCountdown() {
        Log.d(TAG, "打印：begincountTime被调用:")
        // Example with a 300 s limit: after 60 s used, the notice fires in 300 - 180 - 60 = 60 s.
        // After 150 s used, the notice time has passed, so the rest countdown runs the remaining
        // 150 s. After 300 s or more, the lock page opens at once.
        startElapsedSeconds = ElapsedTimeHelper.toSeconds(SystemClock.elapsedRealtime())
        if (noticeLeftMillis > 0) {
            Log.d(TAG, "打印：距离notice还有一段时间:" + DateHelper.formatMillisOfDate(noticeLeftMillis.toInt()))
            noticeTimer?.cancel()
            noticeTimer = CountdownTimer(noticeLeftMillis, onFinished = { showNoticeDialog() }).start()

        } else {
            val remainingSeconds = totalUseTime - limitTimeSeconds
            if (remainingSeconds >= 0) {
                unlockScreen()
            } else {
                val canUseTime = limitTimeSeconds - totalUseTime
                startRestCountdown(canUseTime)
            }
        }
    }

    fun unlockScreen(shouldShowDialog: Boolean = true) {
        if (!unlockShow) {
            Log.d(TAG, "打印：windowToken为null获取是unlockActi:")
            unlockShow = true
            showUnlockDialog(shouldShowDialog)
        }
    }

    fun resetTimeLimit() {
        Log.d(TAG, "打印：resetTimeLimit:")
        // Clears the entrance flag that tryShowMaskView set. Counting restarts at once only in the
        // foreground, otherwise on the next foreground entry.
        TimeLimitLiveData.entranceHidden().value = false
        clearTimeLimitState()
        if (isForeground) {
            startCountdown()//清完状态重新开始计时
        }
        releaseMediaPlayer()
    }

    fun clearTimeLimitState() {
        // Also closes the lock page when it is on top, cancels both usage timers, drops a pending
        // delayed rest countdown and persists the zero usage.
        closeTimeLockActivity()
        TimeLimitLiveData.restCountdownStarted().value = false
        noticeTimer?.cancel()
        timeLimitTimer?.cancel()
        totalUseTime = 0
        delayHandler?.removeCallbacksAndMessages(null)
        isFirstTick = true
        mSettingsRepo.storeInt("total_use_time", totalUseTime)
        unlockShow = false
    }

    private fun onEnterBackground() {
        val wasForeground = isForeground
        isForeground = false
        val endElapsedSeconds = ElapsedTimeHelper.toSeconds(SystemClock.elapsedRealtime())
        // Usage grows only if a foreground session was started, so a background switch without a
        // counted entry adds nothing.
        if (wasForeground) totalUseTime += (endElapsedSeconds - startElapsedSeconds)
        Log.d(TAG, "打印：切到后台------------------:total:$totalUseTime")
        noticeTimer?.cancel()
        timeLimitTimer?.cancel()
        // The total is persisted so startCountdown can resume from it on the next foreground
        // entry.
        Keva.getRepo("setting_repo").storeInt("total_use_time", totalUseTime)
        releaseMediaPlayer()
    }

    //判断屏幕是否点亮
    private fun isScreenOn(context: Context): Boolean {
        var isScreenOn = false
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // isInteractive exists from API 20, and older devices fall back to isScreenOn.
        isScreenOn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            powerManager.isInteractive
        } else {
            powerManager.isScreenOn
        }
        return isScreenOn
    }


    // 通知弹窗+剩余时间弹窗
    @SuppressLint("InflateParams")
    private fun showNoticeDialog() {
        // Reads the persisted flag rather than isTimeLimitOpen, so a setting stored while the
        // timer ran is respected.
        if (mSettingsRepo.getBoolean("is_time_limit_open", true)) {
            Log.d(TAG, "打印：创建通知弹窗时的currentActi:$currentActivity")
            val popupWindow = SwipeDismissPopup(currentActivity)
            dialogShowTime = SystemClock.elapsedRealtime()
            val contentView = LayoutInflater.from(currentActivity).inflate(R.layout.time_limit_notice_dialog, null, false)
            popupWindow.contentView = contentView
            popupWindow.animationStyle = R.style.DialogAnimation
            popupWindow.setOnDismissListener(this)
            // The popup is set to close after 5 seconds, and its dismissal reaches onDismiss,
            // which schedules the rest countdown.
            popupWindow.setAutoDismissSeconds(5)
            val window = currentActivity?.window
            popupWindow.showAtLocation(
                window?.decorView,
                Gravity.NO_GRAVITY,
                0,
                getDialogYPosition()
            )
            //添加护眼色
            contentView.updateMaskVisibility()
        }
    }

    /**
     * Shows the popup's mask view while eye protection is on and hides it otherwise.
     */
    private fun View.updateMaskVisibility() {
        findViewById<View>(R.id.dialogMaskView).apply {
            if (EyeProtectionManager.getInstance().isEyeProtectionOpen) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun onRestTimeTicking(restSeconds: Int) {
        Log.d(TAG, "打印：剩余时间:" + DateHelper.formatMillisOfDate(restSeconds * 1000))
        handleTick(restSeconds)
    }

    private fun handleTick(restSeconds: Int) {
        // The first tick after each reset reports the starting remaining level;
        // clearTimeLimitState sets isFirstTick back to true.
        if (isFirstTick) {
            Log.d(TAG, "打印：tick第一次监听:$restSeconds")
            TimeLimitManager2.updateRemainingLevel(restSeconds)
            isFirstTick = false
        }
        lastTickSeconds = restSeconds//上一次剩余时间

        // At one second left, the lock animation starts ahead of the lock itself.
        if (restSeconds == 1) {
            TimeLimitLiveData.lockAnimation().value = 5//开始动画。
            Log.d(TAG, "打印：动画进入:on zero(提前2秒)")
        }

        // Each whole minute left, such as 120 or 60 seconds, updates the animation level.
        if (restSeconds % 60 == 0) {
            TimeLimitManager2.updateAnimationLevel(restSeconds)
        }
    }

    private fun startRestCountdown(restForResetLimit: Int) {
        TimeLimitLiveData.restCountdownStarted().value = true
        timeLimitTimer?.cancel()
        // Example: 175 seconds left becomes a 175000 ms timer whose finish calls tryShowMaskView.
        val restMillis = restForResetLimit * 1000L
        timeLimitTimer = CountdownTimer(restMillis, { onRestTimeTicking(it) },
            { tryShowMaskView() }).start()
    }

    private fun tryShowMaskView() {
        Log.d(TAG, "打印：tryShowMaskView:")
        TimeLimitLiveData.entranceHidden().value = true
        // Reset to 0 so readers of lastTickSeconds see the allowance as spent.
        lastTickSeconds = 0
        // While a video plays the lock waits: the player applies it when playback pauses or
        // stops, and the feed at once when much of the video is left (handleShouldLock2).
        if (TimeLimitLiveData.isVideoPlaying()) return
        // No second lock page opens while the mask is shown and attached. Passing false means
        // prepareMediaPlayer plays the sound.
        if (!this.isUnlockVerified) {
            unlockScreen(false)
        }
    }


    /**
     * Applies a lock that is due: once the allowance is used up (see tryShowMaskView) the lock page
     * opens; while time is left this does nothing.
     */
    fun handleShouldLock2(shouldShowDialog: Boolean) {
        // Also skipped while the lock mask is already shown and attached.
        if (TimeLimitLiveData.shouldLock().value == true && !isUnlockVerified) {
            unlockScreen(shouldShowDialog)
        }
    }

    private val isUnlockVerified: Boolean
        get() = TimeLimitLiveData.isMaskShown() && TimeLimitLiveData.isMaskAttached()

    private fun showUnlockDialog(shouldShowDialog: Boolean) {
        prepareMediaPlayer(shouldShowDialog)
        TimeLimitLiveData.restCountdownStarted().value = false
        openTimeLockPage()
        val activity = currentActivity
        if (activity is KyBaseActivity) {
            Log.d(TAG, "打印：添加遮罩时的acti:$currentActivity")
            // The observer is bound to the activity's lifecycle. A true value resets usage and
            // timers. Setting the value back to false keeps a later observer from acting on the
            // same unlock, since LiveData hands new observers its latest value.
            TimeLimitLiveData.unlockVerify().observe(activity, object : Observer<Boolean> {
                override fun onChanged(unLock2: Boolean) {
                    Log.d(TAG, "打印：unlockVerify值发生变化:" + TimeLimitLiveData.unlockVerify().value)
                    if (unLock2) {
                        resetTimeLimit()
                        TimeLimitLiveData.unlockVerify().value = false
                    }
                }
            })
        }
    }

    @SuppressLint("InflateParams")
    private fun openTimeLockPage() {
        Log.d(TAG, "打印：addMaskView:")
        SmartRouter.buildRoute(currentActivity, "//time_lock").open()
    }

    private fun prepareMediaPlayer(shouldShowDialog: Boolean) {
        // The sound plays only on the lock path without a dialog, as reached from tryShowMaskView.
        if (!shouldShowDialog) {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.let {
                TimeLimitManager2.playSound(it)
            }
        }
    }

    private fun releaseMediaPlayer() {
        // Stopping only while playing avoids stopping an idle player. Any thrown exception is
        // caught and logged.
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
            }
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun closeTimeLockActivity() {
        // Only the top activity is checked, so the lock page is finished only when it is in front.
        if (currentActivity is TimeLockActivity) currentActivity?.finish()
    }

    private val noticeLeftMillis: Long
        get() = (limitTimeSeconds - noticeTimeSeconds - totalUseTime) * 1000L


    fun loadLimitTime(today: String? = null) {
        val isWeekday = DateUtils.isWeekday(today)
        // Both limits default to 300 seconds when nothing is stored.
        limitTimeSeconds = if (isWeekday) {
            Keva.getRepo("setting_repo").getInt("weekday_limit_time", 5 * 60)
        } else {
            Keva.getRepo("setting_repo").getInt("weekend_limit_time", 5 * 60)
        }
    }

    override fun onDismiss() {
        // Whole seconds the popup stayed up. A 5 second auto close gives 180 - 5 = 175 seconds for
        // the rest countdown, started 300 ms later.
        val dialogShowSeconds = ((SystemClock.elapsedRealtime() - dialogShowTime) / 1000).toInt()
        Log.d(TAG, "打印：弹窗消失时弹窗展示时间：" + dialogShowSeconds + "itTimeLimitOpen的值：" + isTimeLimitOpen)

        // Nothing is scheduled if the limit is off or the app has left the foreground. The next
        // foreground entry starts counting again from totalUseTime.
        if (isTimeLimitOpen && isForeground) {
            Log.d(TAG, "打印：300ms之后延迟展示showRestTime:")
            delayHandler = Handler()
            delayHandler?.postDelayed(object : Runnable {
                override fun run() {
                    startRestCountdown(noticeTimeSeconds - dialogShowSeconds)
                }
            }, showDelayTime)
        }
    }

    // 屏幕高度减去 12dp
    private fun getDialogYPosition(): Int {
        // Screen height minus 12 dp, used as the y offset given to showAtLocation on the decor
        // view.
        return DimensionUtils.getScreenHeight(ViewUtils.getContext()) - DimensionUtils.dip2Px(ViewUtils.getContext(), 12f).toInt()
    }

    private fun updateDateByTicker() {
        // Each day-timer expiry moves the stored day one forward, which resets usage through
        // updateToday, then runs a fresh 24-hour timer.
        val currentDay = mSettingsRepo.getString("today", "")
        val nextDay = DateUtils.getNextDay(currentDay)
        Log.d(TAG, "打印：current Day:$currentDay" + "nextDay $nextDay")
        updateToday(nextDay)
        dayTimer?.cancel()
        // 24 小时
        dayTimer = CountdownTimer(86400000L, { onTic(it) }, {
            updateDateByTicker()
        }, 10000L)
            .start()
    }

    private fun onTic(seconds: Int) {
        Log.d(TAG, "打印：距离明天凌晨还有:" + DateHelper.formatMillisOfDate(seconds * 1000))
    }

    fun startNextDayCountdown(today: String, validDayTimeInSeconds: Int) {
        try {
            nextDayCountdownRunning = true
            val sMainHandler = MainHandlerHolder.getMainHandler()
            // Posted to the main handler because updateToday can set LiveData values, which must
            // happen on the main thread.
            sMainHandler.post(object : Runnable {
                override fun run() {
                    updateToday(today)
                    dayTimer?.cancel()
                    // The first timer lasts validDayTimeInSeconds; each later one lasts 24 hours
                    // through updateDateByTicker.
                    dayTimer = CountdownTimer(validDayTimeInSeconds * 1000L, { onTic(it) }, {
                        updateDateByTicker()
                    }, 10000L)
                        .start()
                    Log.d(TAG, "打印：明天倒计时已经开始:")

                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {

        private const val TAG = "iiik"

        /**
         * Lives in the companion, so every TimeLimitManager instance shares the limit last loaded
         * by loadLimitTime.
         */
        private var limitTimeSeconds: Int = 5 * 60 //最大限制时长

        /**
         * Remaining seconds at the last rest-countdown tick. It can be read from outside but is
         * written only here, and is 0 once the countdown finishes.
         */
        var lastTickSeconds: Int = 0
            private set
        /**
         * Set to true once startNextDayCountdown runs and never set back to false in this class.
         */
        var nextDayCountdownRunning: Boolean = false
            private set

    }


}
