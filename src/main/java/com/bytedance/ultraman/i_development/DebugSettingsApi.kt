package com.bytedance.ultraman.i_development

import android.content.Context
import androidx.annotation.Keep
import com.bytedance.news.common.service.manager.IService

/**
 * The developer tools as the rest of the app sees them: the debug page and the BOE (test
 * environment) switch with its bypass lists.
 */
@Keep
interface DebugSettingsApi : IService {

    fun openDebugPage(context: Context)

    fun getBoeBypassPathList(): MutableList<String>

    fun getBoeBypassHostList(): MutableList<String>

    fun enableBoe(): Boolean
}
