package com.bytedance.ies.bullet.service.schema.param.types

/** The action button of a container's title bar. */
enum class ActionButtonType { NONE, REPORT, SHARE }
