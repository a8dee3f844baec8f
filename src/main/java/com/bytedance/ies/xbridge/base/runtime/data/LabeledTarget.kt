/*
 * Holds a label and tag plus optional alias, path, url, fallback and bridge params, all private
 * and fixed at construction.
 */
package com.bytedance.ies.xbridge.base.runtime.data

import com.bytedance.ies.xbridge.BridgeParams

class LabeledTarget(
    private val label: String,
    private val tag: String,
    private val alias: String?,
    private val path: String?,
    private val url: String?,
    private val fallback: String?,
    private val params: BridgeParams?
)
