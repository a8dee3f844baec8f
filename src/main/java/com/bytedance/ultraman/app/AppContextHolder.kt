/*
 * Holds the Application and its base context from init, so start-up code can get a Context before
 * attachBaseContext has finished.
 */
package com.bytedance.ultraman.app

import android.app.Application
import android.content.Context

/** The running Application, set by LaunchApplication before anything else runs. */
object AppContextHolder {
    /**
     * Reading it before init throws UninitializedPropertyAccessException, and so does getContext.
     */
    @JvmStatic
    lateinit var application: Application

    /** The context the Application is being attached to, for start-up work before that ends. */
    private var base: Context? = null

    @JvmStatic
    fun init(application: Application, base: Context) {
        this.application = application
        this.base = base
    }

    /** The Application, or its base context while it is still being attached. */
    @JvmStatic
    fun getContext(): Context = if (application.baseContext != null) application else base!!
}
