/*
 * Reports whether an operation succeeded, with a message.
 */
package com.bytedance.ies.xbridge

interface StatusInfo {

    fun getMessage(): String

    fun isSuccess(): Boolean
}
