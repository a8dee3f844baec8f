/*
 * Sends the check-in request for a scene number. The nested Retrofit interface declares a
 * form-encoded POST, and the object builds one service from it and forwards calls to it.
 */
package com.bytedance.ultraman.home.uitls

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import io.reactivex.Observable

object CheckInApi {

    /**
     * Created once, the first time the object is used.
     */
    private val api = KyRetrofit.retrofit.create(RetrofitApi::class.java)

    fun checkIn2(scene: Int): Observable<BaseResponse> {
        return api.checkIn(scene)
    }

    interface RetrofitApi {
        @FormUrlEncoded
        @POST("/ky/app/v1/check_in/")
        fun checkIn(@Field("scene") scene: Int): Observable<BaseResponse>
    }
}
