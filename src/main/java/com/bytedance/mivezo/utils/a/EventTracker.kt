/*
 * Sends analytics events through EventReporter after each registered Listener adds shared
 * parameters, and keeps two one-shot flags: markEnter stores an enter source and method and sets a
 * pending flag that consumePending clears on first read, while setReportEnabled(false) makes only
 * the next consumeSkip return false.
 */
package com.bytedance.mivezo.utils.a

import android.annotation.SuppressLint
import org.json.JSONObject

/**
 * Merges common params from [Listener]s, then forwards to [EventReporter].
 * Also keeps a one-shot enter context.
 */
object EventTracker {

    private val listeners = ArrayList<Listener>()

    private var pending = false
    private var enterInfo: Pair<String, String>? = null
    private var reportEnabled = true

    @SuppressLint("CI_ByteDanceKotlinRules_Class_Camel_Case")
    interface Listener {
        fun addParams(event: String, param: MutableMap<String, String>)
    }

    /**
     * Listeners write into the caller's map itself, so the map keeps their keys afterwards.
     */
    fun report(eventName: String, params: MutableMap<String, String>) {
        for (listener in listeners) {
            listener.addParams(eventName, params)
        }
        EventReporter.onEventV3Map(eventName, params)
    }

    /**
     * Listener keys go into a fresh map and are then copied over params, replacing any caller
     * value under the same key.
     */
    fun report(eventName: String, params: JSONObject) {
        val all = mutableMapOf<String, String>()
        for (listener in listeners) {
            listener.addParams(eventName, all)
        }
        for ((key, value) in all) {
            params.put(key, value)
        }
        EventReporter.onEventV3Params(eventName, params)
    }

    fun onEvent(eventName: String) {
        EventReporter.onEventV3(eventName)
    }

    fun consumePending(): Boolean {
        if (pending) {
            pending = false
            return true
        }
        return false
    }

    fun markEnter(enterFrom: String, enterMethod: String) {
        pending = true
        enterInfo = Pair(enterFrom, enterMethod)
    }

    /**
     * consumePending does not clear this, so it stays until the next markEnter.
     */
    fun getEnterInfo(): Pair<String, String>? {
        return enterInfo
    }

    fun setReportEnabled(enabled: Boolean) {
        reportEnabled = enabled
    }

    fun consumeSkip(): Boolean {
        if (!reportEnabled) {
            reportEnabled = true
            return false
        }
        return true
    }
}
