/*
 * Turns the privacy-setting response into a stored boolean and a listener notification. Only the
 * exact value "off" disables personal recommendation; a null data object, a null value or any
 * other string stores true and notifies true.
 */
package com.bytedance.ultraman.m_settings.services

import com.bytedance.ultraman.m_settings.recommend.model.PrivacySettingResponse
import com.bytedance.ultraman.utils.KevaRepos
import io.reactivex.functions.Consumer

internal object PersonalRecSuccessHandler : Consumer<PrivacySettingResponse> {
    override fun accept(response: PrivacySettingResponse) {
        val setting = response.getData()
        if (setting?.getSettingValue() == "off") {
            KevaRepos.settingRepo.storeBoolean("is_personal_recommend_open", false)
            PersonRecListenerHub.notifyPersonRecChanged(false)
        } else {
            KevaRepos.settingRepo.storeBoolean("is_personal_recommend_open", true)
            PersonRecListenerHub.notifyPersonRecChanged(true)
        }
    }
}
