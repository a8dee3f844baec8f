/*
 * Gives bridge network calls an empty extra-params map and service builders whose interfaces come
 * from the app's RetrofitServiceFactory for a given base URL.
 */
package com.bytedance.mivezo.hybrid.xbridge.depend

import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend
import com.bytedance.ies.xbridge.base.runtime.depend.XIRetrofit
import com.bytedance.ultraman.ky.retrofit.RetrofitServiceFactory

class HostNetworkDependImpl : IHostNetworkDepend {

  override fun getAPIParams(): MutableMap<String, Any> {
    return mutableMapOf<String, Any>()
  }

  /**
   * defaultQuery has no effect here; only baseUrl is kept.
   */
  override fun createRetrofit(baseUrl: String, defaultQuery: Boolean): XIRetrofit {
    return RetrofitImpl(baseUrl)
  }

  class RetrofitImpl(private val baseUrl: String) : XIRetrofit {
    override fun <T : Any?> create(service: Class<T>): T {
      return RetrofitServiceFactory.create(baseUrl, service)
    }
  }

}
