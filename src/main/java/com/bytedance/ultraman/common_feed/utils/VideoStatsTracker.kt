/*
 * Reports stats each time an item is shown, paired with the previous item's id and play time.
 * setPreItemPlayTime stores a string that report parses as an int. report then remembers the
 * current aid as the next previous item.
 */
package com.bytedance.ultraman.common_feed.utils

import android.annotation.SuppressLint
import com.bytedance.ultraman.basemodel.Aweme

object VideoStatsTracker {

    private var lastAid: String? = null
    private var preItemPlayTime: String? = null

    fun setPreItemPlayTime(playTime: String?) {
        preItemPlayTime = playTime
    }

    @SuppressLint("CheckResult")
    fun report(enterFrom: String, aweme: Aweme) {
        // Both the previous id and the play time must be non-empty; otherwise the report carries
        // an empty id and 0.
        val preItemId =
            if (!lastAid.isNullOrEmpty() && !preItemPlayTime.isNullOrEmpty()) lastAid ?: "" else ""
        val playTime = if (!lastAid.isNullOrEmpty() && !preItemPlayTime.isNullOrEmpty()) {
            preItemPlayTime?.toInt() ?: 0
        } else {
            0
        }

        lastAid = aweme.aid
        // Runs on the io scheduler and ignores success; errors are only printed.
        VideoStatsReportApi.reportStats(
            aweme.aid,
            preItemId,
            playTime,
            EnterFromMapper.getEnterFromType(enterFrom)
        )!!.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({ }) { it.printStackTrace() }

    }
}
