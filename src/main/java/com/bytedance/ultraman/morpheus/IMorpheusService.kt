/*
 * Service contract that returns a map of plugin info from string keys to integers, which may be
 * null.
 */
package com.bytedance.ultraman.morpheus

import com.bytedance.news.common.service.manager.IService

interface IMorpheusService : IService {
    fun getPluginInfoMap(): Map<String?, Int?>?
}
