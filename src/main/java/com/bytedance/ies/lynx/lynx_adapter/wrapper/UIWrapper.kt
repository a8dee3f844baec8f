package com.bytedance.ies.lynx.lynx_adapter.wrapper

import android.view.View

/** A component's UI on a page, holding the Android view it shows. */
interface UIWrapper<T : View>
