/*
 * Delegates the pad check to the model whitelist setting.
 */
package com.bytedance.ies.ugc.aha.util.abtest

class PadChecker {
    fun isPadDevice() = PadModelChecker.isPadModel()
}
