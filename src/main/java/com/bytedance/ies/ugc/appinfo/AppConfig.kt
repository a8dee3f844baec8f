/*
 * Holds process-wide app metadata (name, version, channel, debug and build fields) in volatile
 * fields. On first access, the object's init block builds an AppConfigBuilder from AppInfo and
 * AppContextHolder.application and passes it to applyBuilder. applyBuilder copies each builder
 * value into a field and registers ActivityMonitor's lifecycle callbacks. Readers such as
 * versionCode and context depend on lateinit fields that only applyBuilder sets.
 */
package com.bytedance.ies.ugc.appinfo

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ultraman.res.AppResources

@SuppressLint("CI_StaticFieldLeak", "StaticFieldLeak")
object AppConfig {
    /**
     * Application Context.
     */
    val context: Context
        get() = application

    @Volatile
    private lateinit var application: Application

    @Volatile
    var debuggable = false
        private set

    @Volatile
    private var fallbackAppName: String? = null

    @Volatile
    private var appNameResId: Int? = null

    @Volatile
    private var appName: String? = null

    /**
     * The name is computed once, on first read, so later applyBuilder calls do not change it. If
     * loadString fails it returns an empty string, which is not null, so the chain stops there and
     * fallbackAppName is not used.
     */
    private val lazyAppName: Lazy<String> = lazy {
        appNameResId?.let(::loadString) ?: fallbackAppName ?: ""
    }


    /**
     * Application version info.
     */
    @Volatile
    private lateinit var versionInfo: VersionInfo

    /**
     * The defaults of -1 and an empty string apply only when the constructor omits them;
     * applyBuilder always passes both values.
     */
    data class VersionInfo(
        val versionCode: Long = -1L,
        val versionName: String = ""
    )

    val versionCode: Long
        get() = versionInfo.versionCode

    val versionName: String
        get() = versionInfo.versionName

    @Volatile
    private var buildIdentity: BuildIdentity = BuildIdentity()

    @Volatile
    var channel: String = "unknown"
        /**
         * The setter is private, so only applyBuilder can replace the "unknown" default.
         */
        private set

    @Volatile
    private var channelDisplay: String? = null


    @Volatile
    private var flavor: String? = null

    /**
     * 当前logLevel
     */
    @Volatile
    private var logLevel: Int = Log.VERBOSE

    /**
     * 是否能Debug
     */
    @Volatile
    private var debugFlag: Boolean = false

    /**
     * This always returns false, whatever debugFlag holds.
     */
    val isDebugMode: Boolean
        get() = false

    @Volatile
    private var feedbackAppKey: String? = null


    @Volatile
    private var code: Int = -1

    /*gitBranch*/
    @Volatile
    private var gitBranch: String = ""

    /*gitSha*/
    @Volatile
    private var gitSHA: String = ""

    @Volatile
    private var reservedFirst: String = ""

    @Volatile
    private var reservedSecond: String = ""

    @Volatile
    private var releaseBuild: String? = null

    @Volatile
    private var businessVersionInfo: BusinessVersionInfo? = null

    /**
     * Because this runs on first use of AppConfig, AppContextHolder.application and AppInfo must
     * already be available at that moment.
     */
    init {
        applyBuilder(AppConfigBuilder.create(AppContextHolder.application) {
            it.appNameResId = AppResources.StringIds.app_name
            it.appName = AppInfo.getInstatnce().appName
            it.flavor = ""
            it.channel = AppInfo.getInstatnce().channel
            it.debuggable = AppInfo.getInstatnce().isApkDebuggable()
            it.versionName = AppInfo.getInstatnce().versionName
            it.versionCodeValue = AppInfo.getInstatnce().versionCode.toLong()
            it.feedbackAppKey = ""
            it.buildType = AppInfo.getInstatnce().aid.toInt()
            it.fallbackAppName = AppInfo.getInstatnce().appName
            it.logLevel = 0
            it.debugMode = false
            it.gitBranch = ""
            it.gitSHA = ""
            it.releaseBuild = ""
        })
    }


    /**
     * Any Throwable from resource lookup is printed and turned into an empty string, so a bad
     * resource id never escapes.
     */
    private fun loadString(@StringRes resId: Int): String {
        return try {
            application.getString(resId)
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    @MainThread
    fun applyBuilder(builder: AppConfigBuilder) {
        application = builder.application
        debuggable = builder.debuggable
        appNameResId = builder.appNameResId
        fallbackAppName = builder.fallbackAppName
        appName = builder.appName
        flavor = builder.flavor
        versionInfo =
            VersionInfo(builder.versionCodeValue, builder.versionName)
        feedbackAppKey = builder.feedbackAppKey
        logLevel = builder.logLevel
        debugFlag = builder.debugMode
        code = builder.buildType
        channel = builder.channel
        channelDisplay = builder.channel
        // versionCodeValue fills both versionCode and updateVersionCode. For example, a value of
        // 100 with the name "1.0" gives (100, "1.0", 100).
        businessVersionInfo = builder.run {
            BusinessVersionInfo(builder.versionCodeValue, builder.versionName, builder.versionCodeValue)
        }
        gitBranch = builder.gitBranch
        gitSHA = builder.gitSHA
        releaseBuild = builder.releaseBuild
        gitBranch = builder.gitBranch
        ActivityMonitor.registerCallbacks(builder.application)
    }

    data class BusinessVersionInfo(
        val versionCode: Long = -1L,
        val versionName: String = "",
        val updateVersionCode: Long = -1L
    ) {
        /**
         * The printed type name differs from the class name, so anything parsing this string must
         * match the text as written here.
         */
        override fun toString(): String =
            "BussinessVersionInfo(versionCode=$versionCode, versionName=$versionName, updateVersionCode=$updateVersionCode)"
    }
}
