/*
 * Parses x.reportALog's params. It rejects a call whose message is empty or whose level is not in
 * LEVELS, and it fills in the tag when none is given. The log handler relies on this check: it
 * picks a log call by level and uses tag and message as they are.
 */
package com.bytedance.ies.xbridge.log.params

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.ParamUtils
import com.bytedance.ies.xbridge.model.params.BaseParams

/**
 * x.reportALog's params: the message (required), its level ("verbose", "debug", "info", "warn",
 * "error"; "info" by default) and tag ("x.reportALog" by default), and where in the page's code
 * it was logged.
 */
class ReportALogParams : BaseParams() {
    lateinit var message: String
    var level: String = "info"
    var tag: String = DEFAULT_TAG
    var codePosition: String? = null

    override fun provideParamList(): List<String> = listOf("level", "message", "tag", "codePosition")

    companion object {
        const val DEFAULT_TAG = "x.reportALog"
        private val LEVELS = setOf("verbose", "debug", "info", "warn", "error")

        /** Null when the message is empty or the level is not one of the five. */
        @JvmStatic
        fun convert(params: BridgeParams): ReportALogParams? {
            val message = ParamUtils.getString(params, "message")
            if (message.isEmpty()) return null
            // "info" is passed as the default. Any other string outside the set, such as "fatal"
            // or "Info" (the match is case-sensitive), makes convert return null.
            val level = ParamUtils.getString(params, "level", "info")
            if (level !in LEVELS) return null
            return ReportALogParams().also {
                it.message = message
                it.level = level
                // ifEmpty also turns an explicit empty tag into DEFAULT_TAG, so the tag handed on
                // is never empty.
                it.tag = ParamUtils.getString(params, "tag", DEFAULT_TAG).ifEmpty { DEFAULT_TAG }
                it.codePosition = ParamUtils.optString(params, "codePosition")
            }
        }
    }
}
