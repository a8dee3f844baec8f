/*
 * A UIView subclass whose protected constructor passes null to UIView.
 */
package com.bytedance.ies.xelement.banner

import com.lynx.tasm.behavior.ui.view.UIView

class LynxSwiperItemView protected constructor() : UIView(null)
