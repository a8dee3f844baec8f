/*
 * Groups the widget module's generated style, id and layout resource ids into nested objects, so
 * the bottom sheet panel's code can reach each one under a short grouped name.
 */
package com.bytedance.ies.ugc.widget.bottomsheet.res

import com.bytedance.ies.ugc.design.ui.widget.R

/**
 * The bottom sheet panel's resources: its window style, the container its child fragment goes
 * into, and the layout that holds that container.
 */
object BottomSheetResources {
    object StyleRes {
        val BottomSheetPanel = R.style.BottomSheetPanel
    }

    object IdRes {
        val child_container = R.id.child_container
    }

    object LayoutRes2 {
        val layout_bottom_sheet_panel_fragment_wrapper = R.layout.layout_bottom_sheet_panel_fragment_wrapper
    }
}
