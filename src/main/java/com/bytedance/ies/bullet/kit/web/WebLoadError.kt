/*
 * Carries a failed page load's error code, description and URL, all folded into the Error message.
 */
package com.bytedance.ies.bullet.kit.web

class WebLoadError(
    private val errorCode: Int,
    private val desc: CharSequence?,
    private val failingUrl: CharSequence?
) : Error("WebLoadError, errorCode: $errorCode, desc: $desc, failingUrl: $failingUrl")
