package com.bytedance.ultraman.m_settings.recommend.model

import com.bytedance.retrofit2.b.e
import com.bytedance.retrofit2.b.g
import com.bytedance.retrofit2.b.h
import com.bytedance.retrofit2.b.t
import com.bytedance.retrofit2.b.z
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import io.reactivex.Observable

interface IPrivacySettingApi {

    /**
     * Form-encoded request sending setting_type and setting_value.
     */
    @t(a = "/privacy/setting/change")
    @g
    fun postPrivacySetting(@e(a = "setting_type") type: Int, @e(a = "setting_value") value: String): Observable<PrivacySettingResponse>

    @h(a = "/privacy/setting/query")

    fun queryPrivacySetting(@z(a = "setting_type") type: Int): Observable<PrivacySettingResponse>

    companion object {

        fun createApi(): IPrivacySettingApi {
            return KyRetrofit.kyApi.create(IPrivacySettingApi::class.java)
        }

        fun postSetting(type: Int, state: Boolean): Observable<PrivacySettingResponse> {
            // Booleans map to the strings "on" and "off", the value format the change endpoint
            // receives.
            return createApi().postPrivacySetting(type, if (state) "on" else "off")
        }
    }
}
