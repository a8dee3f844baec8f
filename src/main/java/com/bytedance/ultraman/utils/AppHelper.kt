package com.bytedance.ultraman.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import com.bytedance.news.common.service.manager.IService
import com.bytedance.news.common.service.manager.ServiceManager
import java.util.ServiceLoader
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
    ServiceLoader.load(clazz).firstOrNull()?.also {
        ServiceManager.register(clazz, it)
    } as T

/** The helpers above as callers name them: AppHelper.getService(..), AppHelper.isDebug(ctx). */
object AppHelper {
    /** The implementation declared for [clazz] (META-INF/services), or null when there is none. */
    @JvmStatic
    fun <T : IService> getService(clazz: Class<T>): T? =
        ServiceLoader.load(clazz).firstOrNull()?.also { ServiceManager.register(clazz, it) }

    @JvmStatic
    fun isDebug(context: Context): Boolean = context.isDebug()
}
