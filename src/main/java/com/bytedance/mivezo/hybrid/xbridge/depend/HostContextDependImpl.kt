package com.bytedance.mivezo.hybrid.xbridge.depend

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import com.bytedance.ies.xbridge.base.runtime.data.TypedKey
import com.bytedance.ies.xbridge.base.runtime.data.NamedValue
import com.bytedance.ies.xbridge.base.runtime.depend.IHostContextDepend
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ultraman.applog.IBdtrackerService
import java.util.Locale

/**
 * The app's identity as x.getAppInfo reads it: AppInfo's id, name, version and channel, the
 * running Application, the device id from the tracker, the locale's language and the carrier.
 * The members no x.* method calls are not filled: they throw NotImplementedError.
 */
class HostContextDependImpl : IHostContextDepend {

  override fun getAppId(): Int {
    return AppInfo.getInstatnce().aid.toInt()
  }

  override fun getAppName(): String {
    return AppInfo.getInstatnce().appName
  }

  /**
   * Defers to the IHostContextDepend default instead of supplying a context of its own.
   */
  override fun getApplicationContext(): Context = super.getApplicationContext()

  override fun getApplication(): Application {
    return AppContextHolder.application
  }

  override fun getBoeChannel(): String {
    TODO("Not yet implemented")
  }

  override fun getChannel(): String {
    return AppInfo.getInstatnce().channel
  }

  override fun getCurrentTelcomCarrier(): String {
    val tm = AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    return tm?.networkOperatorName ?: ""
  }

  override fun getDeviceId(): String {
    return ServiceManager.getService(IBdtrackerService::class.java)?.deviceId ?: ""
  }

  override fun getLanguage(): String {
    return Locale.getDefault().language
  }

  override fun getPPEChannel(): String {
    TODO("Not yet implemented")
  }

  override fun getPackageName(): String {
    TODO("Not yet implemented")
  }

  override fun getSettings(settingKeys: List<TypedKey>): List<NamedValue> {
    TODO("Not yet implemented")
  }

  override fun getSkinName(): String {
    // The app has one look: no skin is named.
    return ""
  }

  override fun getSkinType(): String {
    TODO("Not yet implemented")
  }

  override fun getUpdateVersion(): String {
    TODO("Not yet implemented")
  }

  override fun getVersionCode(): Long {
    TODO("Not yet implemented")
  }

  override fun getVersionName(): String {
    return AppInfo.getInstatnce().versionName
  }

  override fun isBoeEnable(): Boolean {
    TODO("Not yet implemented")
  }

  override fun isDebuggable(): Boolean {
    TODO("Not yet implemented")
  }

  override fun isPPEEnable(): Boolean {
    TODO("Not yet implemented")
  }

  override fun isTeenMode(): Boolean {
    // The app is the teen edition: it is always in teen mode.
    return true
  }

}
