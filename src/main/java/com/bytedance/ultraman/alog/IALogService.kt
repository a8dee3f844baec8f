/*
 * The four level methods ALog calls, where tag may be null and each call carries one message.
 */
package com.bytedance.ultraman.alog

import com.bytedance.news.common.service.manager.IService

/** Where ALog writes its lines once the start-up (ALogInitTask) has registered one. */
interface IALogService : IService {
    fun logD(tag: String?, msg: String)
    fun logI(tag: String?, msg: String)
    fun logW(tag: String?, msg: String)
    fun logE(tag: String?, msg: String)
}
