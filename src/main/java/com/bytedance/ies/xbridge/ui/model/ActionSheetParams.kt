/*
 * Parses x.showActionSheet's params. It keeps only array entries that are maps with a non-empty
 * title, in their order. The sheet's own title and subtitle are optional, but a call with no
 * usable action is refused.
 */
package com.bytedance.ies.xbridge.ui.model

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.ParamUtils
import com.bytedance.ies.xbridge.model.params.BaseParams

/** x.showActionSheet's params: a title and subtitle, and the actions to pick from, in order. */
class ActionSheetParams : BaseParams() {
    var title: String? = null
    var subtitle: String? = null
    var actions: List<Action> = emptyList()

    /** One action: its title, an optional subtitle, and its type ("default" or "warn"). */
    class Action(val title: String, val subtitle: String?, val type: String)

    override fun provideParamList(): List<String> = listOf("title", "subtitle", "actions")

    companion object {
        /** Null when "actions" is missing or holds no action with a title. */
        @JvmStatic
        fun convert(params: BridgeParams): ActionSheetParams? {
            if (!params.hasKey("actions")) return null
            val array = params.getArray("actions") ?: return null
            val actions = ArrayList<Action>()
            // Skipped entries shift later ones down, so an index in actions can differ from the
            // entry's position in the page's array. For example, [{"title":""}, {"title":"Save"}]
            // keeps one action, at index 0.
            for (i in 0 until array.getSize()) {
                val item = array.getMap(i) ?: continue
                val title = ParamUtils.optString(item, "title")
                if (title.isNullOrEmpty()) continue
                actions.add(Action(title, ParamUtils.optString(item, "subtitle"),
                    ParamUtils.getString(item, "type", "default")))
            }
            if (actions.isEmpty()) return null
            return ActionSheetParams().also {
                it.title = ParamUtils.optString(params, "title")
                it.subtitle = ParamUtils.optString(params, "subtitle")
                it.actions = actions
            }
        }
    }
}
