/*
 * Implements IPersonRecService. Listener registration is forwarded to PersonRecListenerHub. A
 * status query first initializes the recommend parameters, then fetches the privacy setting on the
 * IO scheduler and hands the result to PersonalRecSuccessHandler or PersonalRecErrorHandler on the
 * main thread. On success the stored flag is written and the hub notified, so listeners registered
 * here hear the outcome.
 */
package com.bytedance.ultraman.m_settings.services

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.bytedance.ultraman.i_settings.PersonRecChangeListener
import com.bytedance.ultraman.i_settings.services.IPersonRecService
import com.bytedance.ultraman.m_settings.recommend.model.IPrivacySettingApi
import com.bytedance.ultraman.m_settings.support.PersonalRecommendSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Keep
class PersonalRecServiceImpl : IPersonRecService {


    override fun addPersonRecChangeListener(listener: PersonRecChangeListener) =
        PersonRecListenerHub.addListener(listener)


    override fun removePersonRecChangeListener(listener: PersonRecChangeListener) =
        PersonRecListenerHub.removeListener(listener)

    @SuppressLint("CheckResult")
    override fun queryPersonRecStatus() {
        PersonalRecommendSettings().initRecommendParams()
        IPrivacySettingApi.createApi()
            .queryPrivacySetting(10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PersonalRecSuccessHandler,
                PersonalRecErrorHandler)
    }

}
