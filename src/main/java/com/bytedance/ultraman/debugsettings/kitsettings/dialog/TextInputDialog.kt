/*
 * Dialog for editing a TextInputItem's value as text. It sizes itself to 90% of the screen width,
 * centred and dimming the background. Only for a TextInputItem row, it shows the row title,
 * prefills the input and wires the save button. Saving writes the typed text to SettingsCache,
 * passes the same text to the item's save, calls the listener's onItemLongClick with the item and
 * dismisses the dialog.
 */
package com.bytedance.ultraman.debugsettings.kitsettings.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingAdapter
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingStruct
import com.bytedance.ultraman.debugsettings.kitsettings.cache.SettingsCache
import com.bytedance.ultraman.debugsettings.kitsettings.items.TextInputItem
import com.bytedance.ultraman.res.AppResources
import kotlin.math.roundToInt

internal class TextInputDialog(
        context: Context,
        val settingItem: DebugSettingStruct,
        val listener: DebugSettingAdapter.OnHandleActionListener) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.LayoutIds.debug_dialog_input)
        window?.also { window ->
            val params = window.attributes
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            params.gravity = Gravity.CENTER_HORIZONTAL
            val screenWidth = getScreenWidth(context)
            params.width = (screenWidth * 0.9).roundToInt()
            window.attributes = params

            if (settingItem.item is TextInputItem) {
                findViewById<TextView>(AppResources.ViewIds.title).also { titleView ->
                    titleView.text = settingItem.title
                }

                // The cached value takes precedence. The item's load is used only when the key is
                // absent from the cache or its JSON does not decode as a String.
                findViewById<EditText>(AppResources.ViewIds.input).also { inputView ->
                    inputView.setText(SettingsCache.get(settingItem.key, String::class.java)
                            ?: (settingItem.item as TextInputItem).load(context))
                }

                findViewById<TextView>(AppResources.ViewIds.save).also { saveView ->
                    saveView.setOnClickListener {
                        // The input is read at click time, so edits made after opening are what
                        // get stored. With cacheStrategy 0, the whole cache map is also written to
                        // AnoleRepo.
                        SettingsCache.put(settingItem.key, findViewById<EditText>(AppResources.ViewIds.input).text.toString(),
                                settingItem.cacheStrategy == 0)
                        (settingItem.item as TextInputItem).save(context, findViewById<EditText>(AppResources.ViewIds.input).text.toString())
                        listener.onItemLongClick(settingItem.item)
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Returns 0 without a context or display metrics, giving a zero-width window.
     */
    private fun getScreenWidth(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val displayMetrics = context.resources.displayMetrics
        return displayMetrics?.widthPixels ?: 0
    }
}
