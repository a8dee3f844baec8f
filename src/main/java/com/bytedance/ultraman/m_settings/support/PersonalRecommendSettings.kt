/*
 * Keeps the personal-recommendation preference as a "1" or "0" entry in a map and hands that map
 * to the tracker service as extra common parameters. It does this once when initialised and again
 * whenever a change arrives through the listener hub.
 */
package com.bytedance.ultraman.m_settings.support

import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.applog.IBdtrackerService
import com.bytedance.ultraman.i_settings.PersonRecChangeListener
import com.bytedance.ultraman.m_settings.services.PersonRecListenerHub
import com.bytedance.ultraman.utils.KevaRepos

class PersonalRecommendSettings : PersonRecChangeListener {

    private var extraParams = HashMap<String, String>()

    /**
     * 获取个性化推荐的偏好。
     */
    fun initRecommendParams() {
        // 默认打开个推
        extraParams["need_personal_recommend"] =
                if (KevaRepos.settingRepo.getBoolean("is_personal_recommend_open", true)) "1" else "0"
        reportParams()
        PersonRecListenerHub.addListener(this)
    }

    /**
     * Each change rewrites the same key and resends the whole map.
     */
    override fun onPersonRecChanged(open: Boolean) {
        if (open) {
            extraParams["need_personal_recommend"] = "1"
        } else {
            extraParams["need_personal_recommend"] = "0"
        }
        reportParams()
    }

    private fun reportParams() {
        ServiceManager.getService(IBdtrackerService::class.java)
                .addExtraCommonParams(extraParams)
    }

    companion object {
    }

}
