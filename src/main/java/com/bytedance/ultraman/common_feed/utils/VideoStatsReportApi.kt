package com.bytedance.ultraman.common_feed.utils

import com.bytedance.common.utility.Logger
import com.bytedance.retrofit2.b.e
import com.bytedance.retrofit2.b.g
import com.bytedance.retrofit2.b.t
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import io.reactivex.Observable

object VideoStatsReportApi {

    interface RetrofitApi {
        @g
        @t(a = "/ky/app/v1/aweme/stats/")
        fun reportVideoStats(
            @e(a = "item_id") itemId: String?,
            @e(a = "pre_item_id") preItemId: String?,
            @e(a = "pre_item_playtime") preItemPlaytime: Int,
            @e(a = "tab_type") tabType: Int,
            @e(a = "play_delta") playDelta: Int
        ): Observable<BaseResponse?>?
    }

    private val api: RetrofitApi? = KyRetrofit.instance.getRetrofit().a<RetrofitApi>(RetrofitApi::class.java)

    /**
     * Logs the report values under the "devuser" tag before sending.
     */
    fun reportStats(aid: String, preItemId: String, preItemPlayTime: Int, tabType: Int): Observable<BaseResponse?>? {
        Logger.i(
            "devuser",
            "aid = $aid preItemId = $preItemId preItemPlayTime = $preItemPlayTime tabType = $tabType"
        )
        // play_delta is always sent as 1; only the first four values come from the caller. The
        // call throws if the api could not be created.
        return api!!.reportVideoStats(aid, preItemId, preItemPlayTime, tabType, 1)
    }
}
