/*
 * Keeps a per-day request counter that survives restarts. Each call returns the current index and
 * stores the next one, and the counter restarts at 0 when the computed day start changes. Both
 * values sit in Keva storage with in-memory copies, which the store methods keep in step.
 */
package com.bytedance.ultraman.m_feed.fetchfeed

import com.bytedance.common.utility.Logger
import com.bytedance.ultraman.utils.KevaRepos

import java.util.TimeZone

object FeedLoadIndexUtil {

    /**
     * -1 means not yet read from storage.
     */
    private var loadIndex = -1

    private var lastDayTime: Long = 0

    fun nextLoadIndex(): Int {
        val lastDayTime = getLastDayTime()
        val todayTime = getTodayStartTime()
        if (lastDayTime != todayTime) {
            storeLastDayTime(todayTime)
            storeLoadIndex(0)
        }
        // Only the first call after process start reads storage; later calls use the copy kept by
        // storeLoadIndex.
        if (loadIndex == -1) {
            loadIndex = KevaRepos.kyRepo.getInt("KEVA_LAST_LOAD_INDEX", 0)
        }
        val nextLoadIndex = loadIndex + 1
        storeLoadIndex(nextLoadIndex)
        Logger.d("FeedLoadIndexUtil", "loadIndex = $loadIndex")
        // loadIndex has already been set to the next value here, so this returns the index used
        // for this request. The day-reset path returns 0.
        return nextLoadIndex - 1
    }

    private fun storeLoadIndex(loadIndex: Int) {
        if (this.loadIndex != loadIndex) {
            this.loadIndex = loadIndex
            KevaRepos.kyRepo.storeInt("KEVA_LAST_LOAD_INDEX", loadIndex)
        }
    }

    private fun getLastDayTime(): Long {
        if (lastDayTime != 0L) {
            return lastDayTime
        }
        // A missing key is seeded with today, so a first run never triggers the day reset.
        var dayTime = KevaRepos.kyRepo.getLong("KEVA_LAST_DAY_TIME", 0)
        if (dayTime == 0L) {
            dayTime = getTodayStartTime()
            storeLastDayTime(dayTime)
        }
        return dayTime
    }

    private fun storeLastDayTime(dayTime: Long) {
        if (lastDayTime != dayTime) {
            lastDayTime = dayTime
            KevaRepos.kyRepo.storeLong("KEVA_LAST_DAY_TIME", lastDayTime)
        }
    }

    private fun getTodayStartTime(): Long {
        val millisecondDay = 24 * 3600 * 1000L
        val time = System.currentTimeMillis()
        // Floors to a whole UTC day. For example, now = 3 days + 5 h gives 3 days, and a +8 h raw
        // offset turns that into 3 days − 8 h. rawOffset leaves out daylight saving.
        val d = time / millisecondDay * millisecondDay
        val timeZone = TimeZone.getDefault()
        return d - timeZone.rawOffset

    }

}
