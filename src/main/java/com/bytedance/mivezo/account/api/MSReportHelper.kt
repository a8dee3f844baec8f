/*
 * Forwards scene reports to the IMSService implementation from ServiceManager and holds scene-name
 * constants for callers to pass.
 */
package com.bytedance.mivezo.account.api

import com.bytedance.news.common.service.manager.ServiceManager

/**
 * 场景上报的代理
 */
object MSReportHelper : IMSService {

  /**
   * Resolved once, on first access of this object.
   */
  private val delegate: IMSService = ServiceManager.getService(IMSService::class.java)

  const val DID_IID_UPDATE = "did-iid-update"

  const val LOGIN = "login"

  const val APP_LAUNCH = "app_launch"

  /**
   * 上报指定场景
   */
  override fun report(sceneName: String) = delegate.report(sceneName)
}
