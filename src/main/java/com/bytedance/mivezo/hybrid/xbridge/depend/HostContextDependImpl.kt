package com.bytedance.mivezo.hybrid.xbridge.depend

import android.app.Application
import android.content.Context
import com.bytedance.ies.xbridge.base.runtime.data.TypedKey
import com.bytedance.ies.xbridge.base.runtime.data.NamedValue
import com.bytedance.ies.xbridge.base.runtime.depend.IHostContextDepend

/**
 * Only applicationContext has a value, and it comes from the interface's default getter. Every
 * other member throws NotImplementedError when called, so callers must not reach them.
 */
class HostContextDependImpl : IHostContextDepend {

  override fun getAppId(): Int {
    TODO("Not yet implemented")
  }

  override fun getAppName(): String {
    TODO("Not yet implemented")
  }

  /**
   * Defers to the IHostContextDepend default instead of supplying a context of its own.
   */
  override fun getApplicationContext(): Context = super.getApplicationContext()

  override fun getApplication(): Application {
    TODO("Not yet implemented")
  }

  override fun getBoeChannel(): String {
    TODO("Not yet implemented")
  }

  override fun getChannel(): String {
    TODO("Not yet implemented")
  }

  override fun getCurrentTelcomCarrier(): String {
    TODO("Not yet implemented")
  }

  override fun getDeviceId(): String {
    TODO("Not yet implemented")
  }

  override fun getLanguage(): String {
    TODO("Not yet implemented")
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
    TODO("Not yet implemented")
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
    TODO("Not yet implemented")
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
    TODO("Not yet implemented")
  }

}
