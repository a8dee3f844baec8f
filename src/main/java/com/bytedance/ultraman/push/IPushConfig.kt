/*
 * Supplies the push host. PushInitializer uses a built-in default when d_2.a returns none.
 */
package com.bytedance.ultraman.push

import com.bytedance.news.common.service.manager.IService

interface IPushConfig: IService {
    fun getHost(): String
}
