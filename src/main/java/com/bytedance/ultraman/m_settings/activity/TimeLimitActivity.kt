/*
 * Implements the time-limit settings screen: a switch turns the usage limit on or off, and two
 * rows set separate weekday and weekend limits through a bottom-sheet number picker. Every choice
 * is saved in the Keva repo "setting_repo" and pushed to the TimeLimitManager behind
 * TimeLimitServiceProxy; the switch state also goes to TimeLimitLiveData. A picker index is the
 * shared key: it selects the label from timeLimitArrString and the stored number from
 * timeLimitValues. weekdayIndex and weekendIndex keep the last index so each picker reopens at it.
 */
package com.bytedance.ultraman.m_settings.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.keva.Keva
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ultraman.i_settings.intervals.TimeLimitValues
import com.bytedance.ultraman.i_settings.state.TimeLimitLiveData
import com.bytedance.ultraman.i_settings.services.TimeLimitServiceProxy
import com.bytedance.ultraman.m_settings.R
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.TimeLimitManager
import com.bytedance.ultraman.m_settings.support.DateUtils
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.bytedance.ultraman.uikits.base.KyBaseActivity
import com.bytedance.mivezo.uikits.widgets.KyCommonItemView
import com.bytedance.ultraman.uikits.widgets.NoBackgroundBottomSheetDialog
import com.bytedance.mivezo.uikits.widgets.picker.NonRecurrNumberPicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.barlibrary.ImmersionBar

class TimeLimitActivity : KyBaseActivity() {

    /**
     * Kept in step with timeLimitArrString by position: the picker can return any label index, and
     * changeText uses that index in timeLimitValues, so this list needs at least as many entries
     * as the label array.
     */
    private val timeLimitValues = TimeLimitValues.getIntervals()
    private lateinit var timeLimitArrString: Array<String>

    /**
     * Stays 0 when no stored value matches an interval, so the picker then opens at the first
     * entry.
     */
    private var weekdayIndex = 0
    private var weekendIndex = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_limit)
        // Must run before initListeners, since the picker dialog reads timeLimitArrString, which
        // is a lateinit field.
        handleSchemaFinish()

        initListeners()
    }

    private fun handleSchemaFinish() {

        initTitleBar()
        // The release labels are used only when the APK is not debuggable and the channel is not
        // "local_test"; in every other case the debug labels are used.
        timeLimitArrString = if (!AppInfo.getInstatnce().isApkDebuggable) {
            if (AppInfo.getInstatnce().channel != "local_test") {
                resources.getStringArray(R.array.time_limit_array_release)
            } else resources.getStringArray(R.array.time_limit_array_debug)
        } else resources.getStringArray(R.array.time_limit_array_debug)

        findViewById<KyCommonItemView>(R.id.timeLimitSwitch).setChecked(
            getSettingRepo().getBoolean("is_time_limit_open",false)
        )

        findViewById<LinearLayout>(R.id.weekContainer).setVisibility(
            if (findViewById<KyCommonItemView>(R.id.timeLimitSwitch).isChecked) View.VISIBLE else View.GONE
        )

        // A missing key reads as -1. If -1 is not an interval, the row keeps its layout text and
        // the index stays 0. For example, if the stored weekday value equals timeLimitValues[2],
        // the row shows timeLimitArrString[2] and weekdayIndex becomes 2. If a value appears
        // twice, the last match wins.
        timeLimitValues.forEachIndexed { index, value ->
            //若上次设置工作日，则显示
            if (value == getSettingRepo().getInt("weekday_limit_time", -1)){
                findViewById<KyCommonItemView>(R.id.weekDaySetting).setRightText(timeLimitArrString[index])
                weekdayIndex = index
            }
            if (value == getSettingRepo().getInt("weekend_limit_time", -1)){
                findViewById<KyCommonItemView>(R.id.weekendSetting).setRightText(timeLimitArrString[index])
                weekendIndex = index
            }
        }


    }


    private fun initTitleBar() {
        val titleBar = findViewById<TextTitleBar>(R.id.titleBar)
        val backButton = titleBar.getBackBtn()
        backButton.setImageResource(R.drawable.ky_uikits_ic_back_black)
        backButton.setOnClickListener { finish() }
    }

    /**
     * Fetched by name on each call; changeText opens the same repo directly.
     */
    private fun getSettingRepo() = Keva.getRepo("setting_repo")

    private fun initListeners() {
        findViewById<KyCommonItemView>(R.id.timeLimitSwitch).setOnClickListener {
            getSettingRepo().storeBoolean(
                "is_time_limit_open",
                !findViewById<KyCommonItemView>(R.id.timeLimitSwitch).isChecked
            )
            TimeLimitLiveData.getTimeLimitSwitch().value = !findViewById<KyCommonItemView>(R.id.timeLimitSwitch).isChecked

            setTimeLimitEnabled(!findViewById<KyCommonItemView>(R.id.timeLimitSwitch).isChecked)
            findViewById<KyCommonItemView>(R.id.timeLimitSwitch).setChecked(
                !findViewById<KyCommonItemView>(R.id.timeLimitSwitch).isChecked

            )


            findViewById<LinearLayout>(R.id.weekContainer).setVisibility(
                if (findViewById<KyCommonItemView>(R.id.timeLimitSwitch).isChecked) View.VISIBLE else View.GONE
            )
        }

        findViewById<KyCommonItemView>(R.id.weekDaySetting).setOnClickListener {
            val title = getString(R.string.weekday_time_limit)
            // Type 0 marks weekday and 1 marks weekend; changeText receives the type back to pick
            // the key and row.
            showPickerDialog(title, this::changeText, 0,weekdayIndex)
        }

        findViewById<KyCommonItemView>(R.id.weekendSetting).setOnClickListener {
            val title = getString(R.string.weekend_time_limit)
            showPickerDialog(title, this::changeText, 1,weekendIndex)
        }
    }

    /**
     * Enabling registers the manager for lifecycle callbacks and sets it up as if this one started
     * activity were in the foreground, then starts the countdown. Disabling clears its state
     * before unregistering. The open flag is set in both cases.
     */
    private fun setTimeLimitEnabled(isEnabled: Boolean){
        val timeLimitManager = TimeLimitServiceProxy.appUseTimeObserver() as TimeLimitManager
        //本地时长类
        if (isEnabled){
            //打开该服务
            application.registerActivityLifecycleCallbacks(timeLimitManager)
            timeLimitManager.setStartedActivityCount(1)
            timeLimitManager.setForeground(true)
            timeLimitManager.startCountdown()
        }else{
            //关闭该服务
            timeLimitManager.clearTimeLimitState()
            application.unregisterActivityLifecycleCallbacks(timeLimitManager)
        }

        timeLimitManager.setTimeLimitOpen(isEnabled)
    }

    /**
     * Stores the interval value for the chosen index, not the label, so the saved number does not
     * depend on which label array was loaded.
     */
    private fun changeText(type: Int, time: String, currentNumber: Int) {
        DmtToast.create(this).configure(getString(R.string.time_limit_set_success), 2000, 0, 0)
        //修改数据
        if (type == 0) {
            findViewById<KyCommonItemView>(R.id.weekDaySetting).setRightText(time)
            Keva.getRepo("setting_repo")
                .storeInt("weekday_limit_time", timeLimitValues[currentNumber])
            weekdayIndex = currentNumber
        } else {
            findViewById<KyCommonItemView>(R.id.weekendSetting).setRightText(time)
            Keva.getRepo("setting_repo")
                .storeInt("weekend_limit_time", timeLimitValues[currentNumber])
            weekendIndex = currentNumber
        }

        // The limits are reloaded into the manager first. The running limit is then reset only
        // when the edited day type matches today, so editing the weekend limit on a weekday leaves
        // the current countdown alone.
        val timeLimitManager = TimeLimitServiceProxy.appUseTimeObserver() as TimeLimitManager
        //获取本地时长信息
        timeLimitManager.loadLimitTime()

        //将时间信息同步到本地
        if (type == 0 && DateUtils.isWeekday()){
            //同步到本地时长类
            timeLimitManager.resetTimeLimit()
        }else if (type == 1 && !DateUtils.isWeekday()){
            timeLimitManager.resetTimeLimit()
        }

    }

    /**
     * Builds a fresh dialog on each call. Confirm reads the picker's current index, turns it into
     * a label, passes type, label and index to the callback, then dismisses the dialog.
     */
    private fun showPickerDialog(
        title: String,
        callback: (type: Int, time: String, currentTimeNumber: Int) -> Unit,
        type: Int,
        currentIndex : Int
    ) {
        val timeLimitDialog = NoBackgroundBottomSheetDialog(this)
        timeLimitDialog.setContentView(R.layout.time_limit_setting_dialog)
        timeLimitDialog.apply {
            //设置弹窗标题
            findViewById<DmtTextView>(R.id.settingTitle)!!
                .apply { text = title }
            findViewById<DmtTextView>(R.id.confirmBtn)!!
                .apply {
                    setOnClickListener {
                        // The same currentNumber is used as the label index here and as the index
                        // passed to the callback, so the text and the stored value come from one
                        // position.
                        val time = timeLimitArrString[timeLimitDialog.findViewById<NonRecurrNumberPicker>(R.id.timeLimitPicker)!!
                            .currentNumber]
                        val currentNumber = timeLimitDialog.findViewById<NonRecurrNumberPicker>(R.id.timeLimitPicker)!!
                            .currentNumber
                        android.util.Log.d("iiik", "打印：pickerCurrent:${currentNumber}")

                        callback.invoke(type,time, timeLimitDialog.findViewById<NonRecurrNumberPicker>(R.id.timeLimitPicker)!!
                            .currentNumber)
                        timeLimitDialog.dismiss()
                    }
                }
            findViewById<ImageView>(R.id.closeBtn)!!
                .setOnClickListener {
                    timeLimitDialog.dismiss()
                }
        }

        timeLimitDialog.apply {
            // Bounds the picker to 0..size-1, the valid indexes of timeLimitArrString, then
            // preselects the remembered index and shows the labels.
            findViewById<NonRecurrNumberPicker>(R.id.timeLimitPicker)!!
                .setStartNumber(0)
            findViewById<NonRecurrNumberPicker>(R.id.timeLimitPicker)!!
                .setEndNumber(timeLimitArrString.size-1)
            findViewById<NonRecurrNumberPicker>(R.id.timeLimitPicker)!!
                .setCurrentNumber(currentIndex)
            findViewById<NonRecurrNumberPicker>(R.id.timeLimitPicker)!!
                .setDisplayedValues(timeLimitArrString)
        }


        // Uses the companion extension, which shows the dialog before styling it.
        timeLimitDialog.showTrackedDialog()
    }

    /**
     * Dark status-bar icons for this screen.
     */
    override fun applyImmersiveBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onStop() {
        super.onStop()
        // Only when EnterTransitionCrashOptimizer has a context and the device runs API 21 or
        // higher, a pre-draw pass is forced on the decor view. Any throwable from it is swallowed,
        // so onStop always finishes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    window.decorView.viewTreeObserver.dispatchOnPreDraw()
                } catch (e: Throwable) {
                }
            }
        }
    }

    companion object {
        /**
         * Shows the dialog, then styles it. A BottomSheetDialog gets the bottom-sheet mask
         * position; any other dialog is styled with null.
         */
        @JvmStatic
        fun NoBackgroundBottomSheetDialog.showTrackedDialog() {
            show()
            if (this is BottomSheetDialog){
                DialogStyler.applyStyle(this, EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
            }else{
                DialogStyler.applyStyle(this, null)
            }
        }
    }

}
