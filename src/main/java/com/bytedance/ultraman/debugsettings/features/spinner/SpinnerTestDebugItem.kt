/*
 * Demonstrates a spinner debug item with three fixed options: choosing one toasts its text. The
 * selection always loads as the first option because no choice is stored.
 */
package com.bytedance.ultraman.debugsettings.features.spinner

import android.content.Context
import android.widget.Toast
import com.bytedance.ultraman.debug.R
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugKey
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugOrder
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugTitle
import com.bytedance.ultraman.debugsettings.kitsettings.items.SpinnerItem

@DebugOrder(priority = 0)
@DebugKey(value = "alex.morgan")
@DebugTitle(value = "这是列表")
class SpinnerTestDebugItem : SpinnerItem() {

    private val options = arrayListOf("第一", "第二", "第三")

    override fun getTitle(): Int {
        return R.string.spinner_test
    }

    override fun loadOptions(context: Context): List<String> {
        return options
    }

    /**
     * Indices at or past the option count are ignored; for example, index 3 with three options
     * shows no toast.
     */
    override fun save(context: Context, index: Int) {
        if (index < options.size) {
            Toast.makeText(context, options[index], Toast.LENGTH_SHORT).show()
        }
    }

    override fun loadSelected(context: Context): Int {
        return 0
    }
}
