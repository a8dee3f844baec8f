package com.bytedance.ies.bullet.service.popup

import com.bytedance.ies.bullet.service.base.PopupService
import com.bytedance.ies.bullet.service.schema.param.types.PopupDirection

/** A bullet's pop-ups, sliding in from [direction]. */
class PopupServiceImpl(val direction: PopupDirection) : PopupService
