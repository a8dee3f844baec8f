/*
 * Dialog that lists a SpinnerItem's options and applies the one the user taps. It sizes itself to
 * 90% of the screen width, centred and dimming the background. Only when the row's item is a
 * SpinnerItem does it build a DebugSpinnerAdapter over loadOptions (an empty list when null) and
 * attach it with a LinearLayoutManager. A tap stores the chosen index in SettingsCache, saves it
 * through the item, tells the listener and closes the dialog.
 */
package com.bytedance.ultraman.debugsettings.kitsettings.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingAdapter
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingStruct
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSpinnerAdapter
import com.bytedance.ultraman.debugsettings.kitsettings.cache.SettingsCache
import com.bytedance.ultraman.debugsettings.kitsettings.items.SpinnerItem
import com.bytedance.ultraman.res.AppResources
import kotlin.math.roundToInt

internal class SpinnerDialog(
        context: Context,
        val settingItem: DebugSettingStruct,
        val listener: DebugSettingAdapter.OnHandleActionListener) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.LayoutIds.debug_dialog_spinner)
        window?.also { window ->
            val params = window.attributes
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            params.gravity = Gravity.CENTER_HORIZONTAL
            val screenWidth = getScreenWidth(context)
            // Rounded width, for example 1080 px screen width times 0.9 gives 972 px.
            params.width = (screenWidth * 0.9).roundToInt()
            window.attributes = params

            if (settingItem.item is SpinnerItem) {
                val adapter = DebugSpinnerAdapter((settingItem.item as SpinnerItem).loadOptions(context).orEmpty()) {
                    // The index is cached as text, so option 2 is stored as "2". The map reaches
                    // AnoleRepo only when cacheStrategy is 0. Callbacks observing this key run
                    // inside put, before the item's own save.
                    SettingsCache.put(settingItem.key, it.toString(), settingItem.cacheStrategy == 0)
                    (settingItem.item as SpinnerItem).save(context, it)
                    listener.onSpinnerSelected(settingItem.item, it)
                    dismiss()
                }

                findViewById<RecyclerView>(AppResources.ViewIds.spinner_list).also { spinnerListView ->
                    spinnerListView.adapter = adapter
                    spinnerListView.layoutManager = LinearLayoutManager(context)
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
