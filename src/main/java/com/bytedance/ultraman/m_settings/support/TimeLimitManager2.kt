/*
 * Sets up the time-limit settings in the setting_repo Keva store and reports usage levels through
 * TimeLimitLiveData. The init call writes defaults on first run and registers the usage observer
 * only while the limit is on. The update methods turn a count into a level, and playSound plays a
 * bundled asset.
 */
package com.bytedance.ultraman.m_settings.support

import android.app.Application
import android.media.MediaPlayer
import android.util.Log
import com.bytedance.keva.Keva
import com.bytedance.ultraman.i_settings.intervals.TimeLimitValues
import com.bytedance.ultraman.i_settings.state.TimeLimitLiveData
import com.bytedance.ultraman.i_settings.services.TimeLimitServiceProxy
import com.ss.android.ugc.aweme.base.utils.ResUtils
import java.io.IOException

object TimeLimitManager2 {


    fun getSettingRepo(): Keva {
        return Keva.getRepo("setting_repo")
    }

    /**
     * 进行全局防沉迷相关的校验
     */
    fun init(application: Application) {
        val defaultValues = TimeLimitValues.getIntervals()

        // Defaults are written only while is_first_time is unset or true, taking indexes 1 and 2
        // of the interval list for weekday and weekend, and the flag is cleared afterwards.
        if (getSettingRepo().getBoolean("is_first_time", true)) {
            getSettingRepo().apply {
                storeBoolean("is_time_limit_open", true)
                storeInt("weekday_limit_time", defaultValues[1])
                storeInt("weekend_limit_time", defaultValues[2])
                storeBoolean("is_first_time", false)
            }
        }

        val appUseTimeLiftCycleCallback = TimeLimitServiceProxy.appUseTimeObserver()
        // Lifecycle callbacks are registered only when the limit is on at startup; a later change
        // to the flag does not register them here.
        if (getSettingRepo().getBoolean("is_time_limit_open", true)) {
            application.registerActivityLifecycleCallbacks(appUseTimeLiftCycleCallback)
        }
    }

    /**
     * The player must be in its idle state for setDataSource; prepare runs synchronously, and an
     * IOException is printed and the sound is skipped.
     */
    fun playSound(player: MediaPlayer) {
        val assets = ResUtils.getResources().assets
        try {
            val descriptor = assets.openFd("sounds/time_limit_mask_view_sound.mp3")
            player.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            player.prepare()
            player.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The argument is divided by 60, so 0 to 59 gives level 4, 60 to 119 gives level 2 and 120 to
     * 179 gives level 0; any other quotient leaves the level unchanged.
     */
    fun updateRemainingLevel(minute: Int) {
        when (minute / 60) {
            0 -> {
                TimeLimitLiveData.levelData().setValue(4)
            }
            1 -> {
                TimeLimitLiveData.levelData().setValue(2)
            }
            2 -> {
                TimeLimitLiveData.levelData().setValue(0)
            }
        }
    }

    /**
     * Quotient 1, which is 60 to 119, sets level 3 and quotient 2 sets level 1, so for the same
     * input these levels sit one above those from updateRemainingLevel; quotient 0 and higher ones
     * set nothing.
     */
    fun updateAnimationLevel(minute: Int) {
        when (minute / 60) {
            1 -> {
                //动画
                TimeLimitLiveData.levelData().setValue(3)
                Log.d("iiik", "打印：动画进入:on one")
            }
            2 -> {
                //动画
                TimeLimitLiveData.levelData().setValue(1)
                Log.d("iiik", "打印：动画进入:on two")
            }
        }
    }
}
