package com.bytedance.ultraman.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import com.bytedance.news.common.service.manager.IService
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.news.common.service.manager.lookup.ServiceLookup
import com.bytedance.ultraman.log.ALog

/**
 * Reads FLAG_DEBUGGABLE from the app's manifest. Any failure is logged and treated as a non-debug
 * build.
 */
fun Context.isDebug(): Boolean =
    try {
        applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    } catch (e: Exception) {
        ALog.e("isDebug", e)
        false
    }

/**
 * Each service that is found is also registered with ServiceManager.
 */
fun <T : IService> getService(clazz: Class<T>): T =
    ServiceLookup.getService(clazz)?.also {
        ServiceManager.register(clazz, it)
    } as T
