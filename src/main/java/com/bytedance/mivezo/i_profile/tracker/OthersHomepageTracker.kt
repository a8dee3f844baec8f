/*
 * Tracks analytics for other users' homepages. Visibility changes for the page named
 * others_homepage record a start time when the page is shown. When it is hidden, the elapsed time
 * is measured and the start time is reset. Other page names are ignored. logEnterHomepage builds
 * rule parameters from the video and search context and reports an enter_others_homepage event.
 */
package com.bytedance.mivezo.i_profile.tracker

import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.basemodel.LogPbHelper
import com.bytedance.mivezo.utils.a.EventTracker
import com.bytedance.mivezo.utils.a.RuleParams

object OthersHomepageTracker {

    /**
     * Zero means no visit is in progress, and reportStay returns early in that case, so a hide
     * without a prior show does nothing.
     */
    private var startTime: Long = 0


    fun onHomepageVisibilityChanged(visible: Boolean, pageName: String?) {
        if (!TextUtils.equals(pageName, "others_homepage")) {
            return
        }
        if (visible) {
            markStart()
        } else {
            reportStay()
        }
    }

    private fun markStart() {
        // elapsedRealtime is monotonic, so changes to the device clock do not skew the measured
        // stay.
        startTime = SystemClock.elapsedRealtime()
    }

    private fun reportStay() {
        if (startTime == 0L) {
            return
        }
        val end = SystemClock.elapsedRealtime()
        val duration = end - startTime
        startTime = 0
    }

    fun logEnterHomepage(enterFrom: String?, enterMethod: String?, aweme: Aweme?, searchId: String?) {
        val params = RuleParams.create()
                .put("enter_from", enterFrom)
                .put("enter_method", enterMethod)
                .put("group_id", aweme?.getAid())
                .put("author_id", aweme?.getAuthorUid())
                .put("album_id", aweme?.teenAlbumInfo?.albumId)
                .put("to_user_id", aweme?.getAuthorUid())
                .put("impr_id", aweme?.getRequestId())
                .put("request_id", aweme?.getRequestId())
                .put("log_pb", LogPbHelper.getInstance().getLogPb(aweme?.getRequestId() ?: ""))
                .put("search_id", searchId)
        EventTracker.report("enter_others_homepage", params.getParams().toMutableMap())
    }
}
