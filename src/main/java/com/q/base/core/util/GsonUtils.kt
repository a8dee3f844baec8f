/*
 * One lazily built Gson that indents its output and writes null fields instead of dropping them.
 */
package com.q.base.core.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The SDK's Gson for readable log output of the request/response models. */
object GsonUtils {
    val prettyGson: Gson by lazy { GsonBuilder().setPrettyPrinting().serializeNulls().create() }
}
