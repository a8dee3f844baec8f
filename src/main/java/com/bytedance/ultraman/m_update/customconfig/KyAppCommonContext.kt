/*
 * Answers the common-context interface by reading the AppInfo singleton and the app context holder
 * on every call, as the class comment requires. This means the values follow any later change to
 * that singleton. The version, id and channel getters forward AppInfo fields and convert text
 * fields to Int where the interface wants numbers. The ab, tweaked-channel and feedback getters
 * return fixed empty strings or zero.
 */
package com.bytedance.ultraman.m_update.customconfig

import android.content.Context
import androidx.annotation.Keep
import com.bytedance.news.common.service.manager.d_2
import com.bytedance.services.app.common.context.api.AppCommonContext
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ultraman.applog.IBdtrackerService

/**
 *  appcomcontext的实现类
 *  注意事项: 当前类中相关方法的实现采用每次使用AppInfo中的单例相关内容，而不能将AppInfo单例存储到对象属性中
 */
@Keep
class KyAppCommonContext : AppCommonContext {

    /**
     * Resolved once when the object is constructed. If it is null, getDeviceId returns an empty
     * string.
     */
    private val tracker: IBdtrackerService? = d_2.a(IBdtrackerService::class.java)

    override fun getManifestVersion(): String {
        return AppInfo.getInstatnce().versionName
    }

    override fun getAid(): Int {
        // aid is held as text, and toInt converts it, so "1234" gives 1234. A value that is not a
        // decimal integer throws NumberFormatException.
        return AppInfo.getInstatnce().aid.toInt()
    }

    override fun getTweakedChannel(): String? {
        return ""
    }

    override fun getSdkAppId(): String {
        // Returns the same aid as getAid, without conversion.
        return AppInfo.getInstatnce().aid
    }

    override fun getStringAppName(): String {
        return AppInfo.getInstatnce().appName
    }

    override fun getChannel(): String {
        return AppInfo.getInstatnce().channel
    }

    override fun getContext(): Context {
        return AppContextHolder.getContext()
    }

    override fun getManifestVersionCode(): Int {
        // Both manifest and plain version codes come from versionCode, so getVersionCode returns
        // the same number.
        return AppInfo.getInstatnce().versionCode.toInt()
    }

    override fun getUpdateVersionCode(): Int {
        // Converted from text in the same way as getAid, and it throws if the text is not numeric.
        return AppInfo.getInstatnce().updateVersionCode.toInt()
    }

    override fun getDeviceId(): String? {
        return tracker?.deviceId ?: ""
    }

    override fun getVersion(): String {
        // Returns the same versionName as getManifestVersion.
        return AppInfo.getInstatnce().versionName
    }

    override fun getAppName(): String {
        return AppInfo.getInstatnce().appName
    }

    override fun getVersionCode(): Int {
        return AppInfo.getInstatnce().versionCode.toInt()
    }

    override fun getAbClient(): String? {
        return ""
    }

    override fun getAbFeature(): String? {
        return ""

    }

    override fun getAbFlag(): Long {
        return 0
    }

    override fun getAbGroup(): String? {
        return ""
    }

    override fun getAbVersion(): String? {
        return ""
    }

    override fun getFeedbackAppKey(): String? {
        return ""
    }
}
