/*
 * Holds how the modal closed. convert wraps the action as {"action": ...} for the page and gives
 * null when none was set; any string passes, not only CONFIRM, CANCEL or MASK.
 */
package com.bytedance.ies.xbridge.ui.model

import com.bytedance.ies.xbridge.model.results.BridgeResult

/** How the modal was closed: "confirm", "cancel" or "mask" (a tap outside it). */
class ShowModalResult : BridgeResult() {
    var action: String? = null

    override fun provideResultList(): List<String> = listOf("action")

    companion object {
        const val CONFIRM = "confirm"
        const val CANCEL = "cancel"
        const val MASK = "mask"

        /** The page's answer {"action": ...}; null without an action. */
        @JvmStatic
        fun convert(result: ShowModalResult): Map<String, Any>? {
            val action = result.action ?: return null
            return mapOf("action" to action)
        }
    }
}
