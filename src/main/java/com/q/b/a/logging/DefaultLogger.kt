/*
 * Logger with debug output always on, tagged "QSDK-common".
 */
package com.q.b.a.logging

object DefaultLogger : AbstractLogger() {

    override fun tag(): String {
        return "common"
    }

    override fun isEnabled(): Boolean {
        return true
    }
}
