/*
 * Routes bridge navigation to the host: openSchema hands the schema to Bullet's registered
 * UrlOpener, and closeView finishes the Activity found in the call's ContextHolder.
 */
package com.bytedance.mivezo.hybrid.xbridge.depend

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.bytedance.ies.bullet.service.base.UrlOpener
import com.bytedance.ies.bullet.service.base.hub.BulletServiceHub
import com.bytedance.ies.xbridge.base.runtime.depend.IHostRouterDepend
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.model.context.ContextHolder

class HostRouterDependImpl : IHostRouterDepend {

  override fun openSchema(
    contextHolder: ContextHolder?,
    schema: String,
    extraParams: Map<String, Any>,
    platformType: BridgeType,
    context : Context?
    ): Boolean {
    // Without a Context nothing can be opened, so the call reports false.
    if(context != null){
      val opener =
        BulletServiceHub.instance.getService(UrlOpener::class.java)
      // Returns false when no URL opener is registered; otherwise the opener's result decides.
      // Uri.parse does not validate schema.
      return opener?.open(context, Uri.parse(schema)) ?: false
    }
    return false
  }

  override fun closeView(
    contextHolder: ContextHolder?,
    type: BridgeType,
    containerID: String?,
    closeAll: Boolean
    ): Boolean {
    // containerID and closeAll are not read; only the holder's Context matters, and a null holder,
    // a missing Context or a non-Activity Context all give false.
    contextHolder?.get(Context::class.java).let {
      when(it) {
        is Activity -> {
          it.finish()
          return true
        }
      }
    }
    return false
  }
}
