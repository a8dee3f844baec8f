package com.bytedance.ultraman.app

import android.app.Application
import android.content.Context

/** The running Application, set by LaunchApplication before anything else runs. */
object AppContextHolder {
    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    fun getContext(): Context = application
}
