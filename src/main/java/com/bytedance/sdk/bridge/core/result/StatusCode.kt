/*
 * The positive success code, set against the negative BridgeError codes.
 */
package com.bytedance.sdk.bridge.core.result

/** The code of a successful bridge call. */
enum class StatusCode(val code: Int) {
    SUCCESS(1)
}
