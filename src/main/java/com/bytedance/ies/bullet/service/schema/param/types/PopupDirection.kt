package com.bytedance.ies.bullet.service.schema.param.types

/** The side a pop-up container slides in from. */
enum class PopupDirection { BOTTOM, RIGHT }
