/*
 * Top-level shortcut that passes a service lookup to ServiceManager and returns its result, which
 * may be null.
 */
package com.bytedance.news.common.service.manager.util

import com.bytedance.news.common.service.manager.IService
import com.bytedance.news.common.service.manager.ServiceManager

fun <T : IService?> getService(clazz: Class<T>): T? {
    return ServiceManager.getService(clazz)
}
