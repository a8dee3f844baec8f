/*
 * Decides whether to launch TeenProfilePopupActivity for the logged-in user, at most once per
 * process per user, with gaps between shows that grow with a per-user show count kept in Keva.
 * tryShow is the entry point: when the current user id differs from the cached uidTag, it resets
 * isShown and recomputes canShow. It launches only if showing is allowed, nothing has been shown
 * yet and the user lacks a birthday or gender. Each launch raises the stored count and records the
 * launch time, which checkConditions reads on the next user change.
 */
package com.bytedance.mivezo.m_profile.guide

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.bytedance.common.utility.Logger
import com.bytedance.keva.Keva
import com.bytedance.mivezo.account.api.getCurrentUser
import com.bytedance.mivezo.account.api.AccountProxyService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object TeenProfilePopupManager {

    private const val TAG = "TeenProfilePopup"

    /**
     * In-memory flags; they are reset or recomputed only when the user id changes.
     */
    private var isShown = false
    private var canShow = false
    private var guideConfig = TeenProfileEditGuideHolder.getDefaultConfig()

    private val defaultIntervals = listOf(TimeUnit.DAYS.toMillis(7),
        TimeUnit.DAYS.toMillis(14),
        TimeUnit.DAYS.toMillis(30))
    /**
     * Indexed by show count minus one: after 1 show the gap is 7 days, after 2 it is 14, and after
     * 3 or more it is 30.
     */
    private var minIntervals: List<Long> = defaultIntervals
    private var uidTag = ""

    private fun getUidTag() = AccountProxyService.userService().getCurUserId() ?: ""

    /**
     * 判断生日或性别是否缺失
     * @return true 缺失
     */
    private fun isMissBirthdayOrGenderInfo(): Boolean {
        // With no current user nothing counts as missing, so no popup is shown.
        val user = getCurrentUser() ?: return false
        Logger.d(TAG, "manager isMissBirthdayOrGenderInfo login user birthday = ${user.birthday} gender= ${user.gender}")
        val missBirthday = TextUtils.isEmpty(user.birthday)
        // Gender 0 is treated as unset, the same value the gender dialog falls back to.
        val missGender = user.gender == 0
        return missBirthday || missGender
    }

    private fun checkConditions(tag: String) {
        val nowTime = System.currentTimeMillis()
        val repo = Keva.getRepo("keva_repo_profile_component")
        // A negative stored count is raised to 0 and handled as a first show.
        val shownTimes = repo.getInt("birthday_picker_shown_times" + tag, 0).coerceAtLeast(0)
        when (shownTimes) {
            0 -> {
                //首次展示
                canShow = true
                Logger.d(TAG, "manager checkConditions() firstTime")
            }
            else -> {
                //非首次
                val lastShowTime = repo.getLong("birthday_picker_last_show_time" + tag, nowTime)
                val showInterval = nowTime - lastShowTime
                // For example, shownTimes 2 picks index 1 (14 days), and shownTimes 5 exceeds size
                // 3, so it picks the last index, 2 (30 days).
                val minInterval = with(minIntervals) { get(if (shownTimes > size) size - 1 else shownTimes - 1) }
                canShow = showInterval >= minInterval

                Logger.d(TAG,
                    "manager checkConditions() uidTag $tag canShow $canShow , shownTimes $shownTimes, interval $showInterval , minInterval $minInterval, lastShowTime ${formatTime(lastShowTime)}")
            }
        }
    }

    private fun formatTime(time: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(time))
    }

    fun tryShow(activity: Activity) {
        if (!guideConfig.enable) {
            return
        }

        // Without a uid, the method returns before touching any cached state.
        if (!AccountProxyService.userService().getHasUid()) {
            return
        }

        val newUidTag = getUidTag()
        // uidTag starts empty, so the first call with a real id always runs the check; canShow is
        // not recomputed later for the same user, even as time passes.
        if (newUidTag != uidTag) {
            Logger.d(TAG, "manager tryShow() uidTag changed old = $uidTag new = $newUidTag")
            isShown = false
            uidTag = newUidTag
            checkConditions(uidTag)
        }

        Logger.d(TAG, "manager tryShow() canShow $canShow , isShown $isShown")
        if (!canShow || isShown) {
            return
        }

        if (isMissBirthdayOrGenderInfo()) {//生日或性别信息有缺失
            Logger.d(TAG, "manager tryShow() real call")
            // Set before launching, so further calls in this process for the same user return
            // early.
            isShown = true
            val repo = Keva.getRepo("keva_repo_profile_component")
            // Re-reads the raw stored count, without the clamp applied in checkConditions, and
            // stores it plus one.
            val shownTimes = repo.getInt("birthday_picker_shown_times" + uidTag, 0)
            repo.storeInt("birthday_picker_shown_times" + uidTag, shownTimes + 1)
            repo.storeLong("birthday_picker_last_show_time" + uidTag, System.currentTimeMillis())
            Logger.d(TAG, "onFirstTeenProfile")
            activity.startActivity(Intent(activity, TeenProfilePopupActivity::class.java))
        }
    }

}
