/*
 * Keeps one process-wide Application; reading it before init throws.
 */
package com.bytedance.ies.ugc.aha.util

import android.app.Application

object ApplicationHolder {

    lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }
}
