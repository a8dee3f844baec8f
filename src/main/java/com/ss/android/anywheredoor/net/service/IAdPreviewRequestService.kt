/*
 * Declares three GET endpoints for ad preview: read the status, apply a preview and cancel one.
 * Each one is keyed by the did and uid query values and sends the Any-Door-Add-Common-Params
 * header set to false. Each returns a Call, so a caller picks either enqueue with a Callback or a
 * blocking execute.
 */
package com.ss.android.anywheredoor.net.service

import androidx.annotation.Keep
import com.ss.android.anywheredoor.model.response.AdPreviewStatusResponse
import com.ss.android.anywheredoor.model.response.BaseResponse
import com.ss.android.anywheredoor.net.annotaion.GET
import com.ss.android.anywheredoor.net.annotaion.Headers
import com.ss.android.anywheredoor.net.annotaion.Query

/**
 * <p>
 * 广告预览，网络请求服务
 */
@Keep
internal interface IAdPreviewRequestService {

    /**
     * Only did and uid are sent here, with no aid, and the body is read as AdPreviewStatusResponse
     * rather than BaseResponse.
     */
    @GET("/aweme/v1/ad/preview/status/")
    @Headers("Any-Door-Add-Common-Params: false")
    fun getAdPreviewStatus(@Query("did") did: String, @Query("uid") uid: String): Call<AdPreviewStatusResponse>

    /**
     * Although named post, this uses GET; the duration (time) is nullable and may be left unset.
     */
    @GET("/aweme/v1/ad/preview/")
    @Headers("Any-Door-Add-Common-Params: false")
    fun postApplyAdPreview(@Query("did") did: String, @Query("uid") uid: String,
                           @Query("aid") aid: String,
                           @Query("duration") time: Long?): Call<BaseResponse>

    /**
     * Same query values as applying except that there is no duration; the result is a plain
     * BaseResponse.
     */
    @GET("/aweme/v1/ad/preview/delete/")
    @Headers("Any-Door-Add-Common-Params: false")
    fun postCancelAdPreview(@Query("did") did: String, @Query("uid") uid: String,
                            @Query("aid") aid: String): Call<BaseResponse>

}
