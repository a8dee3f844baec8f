/*
 * Dialog that shows a setting's owner and descriptive content. On creation it inflates its layout,
 * dims what is behind it, centres horizontally and sets the window width to 90% of the screen
 * width in pixels, so 1080 px gives 972. The two text views are filled only when the dialog has a
 * window.
 */
package com.bytedance.ultraman.debugsettings.kitsettings.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingStruct
import com.bytedance.ultraman.res.AppResources
import kotlin.math.roundToInt

internal class InfoDialog(context: Context, private val settingItem: DebugSettingStruct) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.LayoutIds.debug_dialog_info)
        window?.also { window ->
            val params = window.attributes
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            params.gravity = Gravity.CENTER_HORIZONTAL
            val screenWidth = getScreenWidth(context)
            params.width = (screenWidth * 0.9).roundToInt()
            window.attributes = params

            findViewById<TextView>(AppResources.ViewIds.owner).also { ownerView ->
                ownerView.text = settingItem.owner
            }
            findViewById<TextView>(AppResources.ViewIds.introduction).also { introductionView ->
                introductionView.text = settingItem.content
            }
        }
    }

    /**
     * Falls back to 0 when there is no context or no display metrics, which would make the window
     * width 0.
     */
    private fun getScreenWidth(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val displayMetrics = context.resources.displayMetrics
        return displayMetrics?.widthPixels ?: 0
    }

}
