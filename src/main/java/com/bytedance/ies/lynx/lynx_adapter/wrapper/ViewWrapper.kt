package com.bytedance.ies.lynx.lynx_adapter.wrapper

import android.view.View

/** A component's plain Android view, for components that need no UI holder. */
open class ViewWrapper(val view: View)
