/*
 * Demonstrates a text input debug item: it loads a fixed default text and, on save, only shows the
 * entered text in a short toast without storing it.
 */
package com.bytedance.ultraman.debugsettings.features.input

import android.content.Context
import android.widget.Toast
import com.bytedance.ultraman.debug.R
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugKey
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugOrder
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugTitle
import com.bytedance.ultraman.debugsettings.kitsettings.items.TextInputItem

@DebugOrder(priority = 0)
@DebugKey(value = "alex.morgan")
@DebugTitle(value = "这是输入按钮的测试")
class InputTestDebugItem : TextInputItem() {

    override fun getTitle(): Int {
        return R.string.input_test
    }

    override fun save(context: Context, input: String) {
        Toast.makeText(context, input, Toast.LENGTH_SHORT).show()
    }

    /**
     * The same default text is returned on every load, so text saved earlier is never shown again.
     */
    override fun load(context: Context): String {
        return "这是默认文字"
    }
}
