/*
 * Error consumer for the privacy-setting subscription; supplying it keeps failed queries from
 * reaching RxJava's global error handler.
 */
package com.bytedance.ultraman.m_settings.services

import io.reactivex.functions.Consumer

internal object PersonalRecErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Query failures are ignored
    }
}
