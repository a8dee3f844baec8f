/*
 * Collects values for AppConfig.applyBuilder. The constructor stores the application and then
 * immediately runs the configure lambda on the new instance, so every value comes from that
 * lambda. Each lateinit String must be assigned there; otherwise applyBuilder throws
 * UninitializedPropertyAccessException when it reads it. create simply forwards to the
 * constructor.
 */
package com.bytedance.ies.ugc.appinfo

import android.app.Application

class AppConfigBuilder(
    context: Application,
    configure: (AppConfigBuilder) -> Unit
) {
    lateinit var application: Application

    var appNameResId: Int? = null
    var fallbackAppName: String? = null
    lateinit var appName: String
    lateinit var flavor: String
    lateinit var feedbackAppKey: String
    var debuggable: Boolean = false
    lateinit var channel: String
    var buildType: Int = -1
    var versionCodeValue: Long = -1L
    lateinit var versionName: String
    var logLevel = 0
    var debugMode = false
    lateinit var gitBranch: String
    lateinit var gitSHA: String
    lateinit var releaseBuild: String

    companion object Factory {
        fun create(context: Application, configure: (AppConfigBuilder) -> Unit): AppConfigBuilder {
            return AppConfigBuilder(context, configure)
        }
    }

    /**
     * The application is assigned before configure runs, so the lambda can already read it.
     */
    init {
        application = context
        configure.invoke(this)
    }
}
