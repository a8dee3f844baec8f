/*
 * Retrofit endpoints to change or query a privacy setting by integer type, each emitting a
 * PrivacySettingResponse Observable; the companion builds a new service from KyRetrofit.retrofit
 * on every call.
 */
package com.bytedance.ultraman.m_settings.recommend.model

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import io.reactivex.Observable

interface IPrivacySettingApi {

    @POST("/privacy/setting/change")
    @FormUrlEncoded
    fun postPrivacySetting(@Field("setting_type") type: Int, @Field("setting_value") value: String): Observable<PrivacySettingResponse>

    @GET("/privacy/setting/query")

    fun queryPrivacySetting(@Query("setting_type") type: Int): Observable<PrivacySettingResponse>

    companion object {

        fun createApi(): IPrivacySettingApi {
            return KyRetrofit.retrofit.create(IPrivacySettingApi::class.java)
        }

        fun postSetting(type: Int, state: Boolean): Observable<PrivacySettingResponse> {
            // True is sent as "on" and false as "off" in setting_value.
            return createApi().postPrivacySetting(type, if (state) "on" else "off")
        }
    }
}
