/*
 * Builds the report URL from the API host and opens it through the web view route. openReport does
 * nothing when there is no activity or no video id.
 */
package com.bytedance.ultraman.common_feed.router

import android.app.Activity
import android.net.Uri
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.ky.retrofit.KyRetrofit

/**
 * Pages the feed opens outside itself. The report form for a video is a web page of the app's
 * server, shown in the app's web view page (//privacy/webview).
 */
class FeedRouter private constructor() {

    /** Opens the report form for [aweme] by [authorUid], seen from [enterFrom]. */
    fun openReport(activity: Activity?, aweme: Aweme?, authorUid: String?, enterFrom: String?) {
        activity ?: return
        // A video without an aid cannot be reported, so no page opens.
        val aid = aweme?.aid ?: return
        SmartRouter.buildRoute(activity, "//privacy/webview")
            .withParam("url", reportUrl(aid, authorUid, enterFrom))
            .open()
    }

    companion object {
        const val REPORT_PATH = "ky/app/report/"

        /**
         * Created on first use. The constructor is private, so this is the only instance.
         */
        val instance: FeedRouter by lazy { FeedRouter() }

        /**
         * The host comes from KyRetrofit, then the encoded path, then query parameters that
         * Uri.Builder encodes. A null uid or enterFrom becomes an empty parameter rather than
         * being left out: aid "7" with a null uid and a null enterFrom ends in
         * report/?report_type=video&object_id=7&owner_id=&enter_from=.
         */
        fun reportUrl(aid: String, authorUid: String?, enterFrom: String?): String =
            Uri.parse(KyRetrofit.getHost()).buildUpon()
                .appendEncodedPath(REPORT_PATH)
                .appendQueryParameter("report_type", "video")
                .appendQueryParameter("object_id", aid)
                .appendQueryParameter("owner_id", authorUid ?: "")
                .appendQueryParameter("enter_from", enterFrom ?: "")
                .build().toString()
    }
}
