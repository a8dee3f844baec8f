/*
 * Service contract for passing a settings JSON object on to the push system, implemented by
 * PushService.
 */
package com.bytedance.ultraman.push

import android.content.Context
import com.bytedance.news.common.service.manager.IService
import org.json.JSONObject

interface IPushService: IService {
    fun updateSettings(context: Context, settings: JSONObject?)
}
