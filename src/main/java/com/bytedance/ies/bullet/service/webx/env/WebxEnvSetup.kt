/*
 * Implements IWebEnvSetup as a service. configureEnv takes its builder as Any and casts it to
 * WebxContext.Builder, so any other type throws ClassCastException.
 */
package com.bytedance.ies.bullet.service.webx.env

import com.bytedance.ies.bullet.service.base.api.AbstractService
import com.bytedance.ies.bullet.service.base.web.IWebEnvSetup
import com.bytedance.webx.WebxContext

class WebxEnvSetup : AbstractService(), IWebEnvSetup {
  override fun release() {

  }

  override fun configureEnv(webxEnvbuilder: Any) {
    val builder = webxEnvbuilder as WebxContext.Builder
  }
}
