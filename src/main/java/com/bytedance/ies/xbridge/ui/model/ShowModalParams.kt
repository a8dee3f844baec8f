/*
 * Parses x.showModal's params. It rejects a call whose title and content are both null or empty.
 * It reads the two flags with defaults that match the field initial values.
 */
package com.bytedance.ies.xbridge.ui.model

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.ParamUtils
import com.bytedance.ies.xbridge.model.params.BaseParams

/**
 * x.showModal's params: the dialog's title and content, its button texts, whether it has a
 * cancel button and whether a tap outside dismisses it.
 */
class ShowModalParams : BaseParams() {
    var title: String? = null
    var content: String? = null
    var showCancel: Boolean = true
    var confirmText: String? = null
    var cancelText: String? = null
    var tapMaskToDismiss: Boolean = false

    override fun provideParamList(): List<String> =
        listOf("title", "content", "showCancel", "confirmText", "cancelText", "tapMaskToDismiss")

    companion object {
        /** Null when the page gives neither a title nor a content. */
        @JvmStatic
        fun convert(params: BridgeParams): ShowModalParams? {
            val title = ParamUtils.optString(params, "title")
            val content = ParamUtils.optString(params, "content")
            // One of the two is enough: a call with only content "Saved?" passes, and title keeps
            // whatever optString gave, null or empty.
            if (title.isNullOrEmpty() && content.isNullOrEmpty()) return null
            return ShowModalParams().also {
                it.title = title
                it.content = content
                // true and false are passed as defaults, so an absent key keeps the cancel button
                // and ignores taps outside the dialog.
                it.showCancel = ParamUtils.getBoolean(params, "showCancel", true)
                it.confirmText = ParamUtils.optString(params, "confirmText")
                it.cancelText = ParamUtils.optString(params, "cancelText")
                it.tapMaskToDismiss = ParamUtils.getBoolean(params, "tapMaskToDismiss", false)
            }
        }
    }
}
