/*
 * Service contract for reporting a named scene, obtained through ServiceManager.
 */
package com.bytedance.mivezo.account.api

import androidx.annotation.Keep
import com.bytedance.news.common.service.manager.IService

@Keep
interface IMSService : IService {
  fun report(sceneName: String)
}
