/*
 * Names the traced launch periods; each derives the two marker ids that InitScheduler looks up in
 * the task table.
 */
package com.bytedance.lego.init.model

/**
 * A stretch of the launch between two points that the app traces. Each period stands in the task
 * table as the markers "<NAME>_START" and "<NAME>_END"; the tasks between them run in it.
 */
enum class LaunchPeriod {
    APP_ATTACHBASE2SUPER,
    APP_SUPER2ATTACHBASEEND,
    APP_ONCREATE2SUPER,
    APP_SUPER2ONCREATEEND,
    SPLASH_ONCREATE2SUPER,
    SPLASH_SUPER2ONCREATEEND,
    SPLASH_ONRESUME2SUPER,
    SPLASH_SUPER2ONRESUMEEND,
    MAIN_ONCREATE2SUPER,
    MAIN_SUPER2ONCREATEEND,
    MAIN_ONRESUME2SUPER,
    MAIN_SUPER2ONRESUMEEND;

    /**
     * MAIN_ONRESUME2SUPER gives MAIN_ONRESUME2SUPER_START here and MAIN_ONRESUME2SUPER_END below.
     */
    val startMarker: String
        get() = name + "_START"

    val endMarker: String
        get() = name + "_END"
}
