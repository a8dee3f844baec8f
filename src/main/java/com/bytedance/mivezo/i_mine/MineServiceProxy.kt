package com.bytedance.mivezo.i_mine

import com.bytedance.news.common.service.manager.ServiceManager

/**
 * 个人模块顶层代理，委托给 ServiceManager 提供的实现
 */
object MineServiceProxy : IMineService by ServiceManager.getService(IMineService::class.java)
