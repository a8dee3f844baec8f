/*
 * Carries the sheet's outcome and shapes it for the page. convert adds detail only for a select
 * that has an index.
 */
package com.bytedance.ies.xbridge.ui.model

import com.bytedance.ies.xbridge.model.results.BridgeResult

/** What happened to the sheet: "select" with the picked action's index, or "dismiss". */
class ActionSheetResult : BridgeResult() {
    var action: String? = null
    var index: Int? = null

    override fun provideResultList(): List<String> = listOf("action", "detail")

    companion object {
        const val SELECT = "select"
        const val DISMISS = "dismiss"

        /** {"action": ..., "detail": {"index": i}} (detail only for a select); null without an action. */
        @JvmStatic
        fun convert(result: ActionSheetResult): Map<String, Any>? {
            val action = result.action ?: return null
            val index = result.index
            // For example, select with index 2 gives {"action":"select","detail":{"index":2}}. A
            // select with a null index, or any other action such as "dismiss", gives {"action":
            // action} alone.
            return if (action == SELECT && index != null) {
                mapOf("action" to action, "detail" to mapOf("index" to index))
            } else mapOf("action" to action)
        }
    }
}
