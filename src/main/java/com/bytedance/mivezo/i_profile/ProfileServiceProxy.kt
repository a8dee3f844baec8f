package com.bytedance.mivezo.i_profile

import com.bytedance.news.common.service.manager.ServiceManager

/**
 * 个人页模块顶层代理，委托给 ServiceManager 提供的实现
 *
 */
object ProfileServiceProxy : IProfileService by ServiceManager.getService(IProfileService::class.java)
