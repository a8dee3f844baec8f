/*
 * A text row that stores the schema typed in and tries to open it, showing a toast when the router
 * opens nothing.
 */
package com.bytedance.ultraman.debugsettings.tools.common

import android.content.Context
import android.widget.Toast
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.debug.R
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugDescription
import com.bytedance.ultraman.debugsettings.kitsettings.items.TextInputItem

/**
 * Opens the entered schema (e.g. "//search") through the app's router; the last one opened is
 * kept and shown as the hint.
 */
@DebugDescription("输入 schema 打开页面")
class OpenSchemaItem : TextInputItem() {

    override fun getTitle(): Int = R.string.debug_open_schema

    override fun getDisplayValue(context: Context): String? = load(context)

    override fun load(context: Context): String? =
        DebugToolsStore.repo.getString(DebugToolsStore.KEY_LAST_SCHEMA, null)

    override fun save(context: Context, value: String) {
        val schema = value.trim()
        // Blank or whitespace-only input is ignored: nothing is stored and nothing is opened.
        if (schema.isEmpty()) {
            return
        }
        // Stored before the attempt to open, so even a schema that fails to open is offered as the
        // hint next time.
        DebugToolsStore.repo.storeString(DebugToolsStore.KEY_LAST_SCHEMA, schema)
        val opened = try {
            SmartRouter.buildRoute(context, schema).open()
        } catch (e: Exception) {
            false
        }
        if (!opened) {
            Toast.makeText(context, "no page for $schema", Toast.LENGTH_SHORT).show()
        }
    }
}
