package com.bytedance.mivezo.i_intelligent

import com.bytedance.news.common.service.manager.ServiceManager

/**
 * 智能模块顶层代理，委托给 ServiceManager 提供的实现
 *
 */
object IntelligentServiceProxy :
        IIntelligentService by ServiceManager.getService(IIntelligentService::class.java)
