package com.bytedance.ies.bullet.service.schema.param.types

/** The theme a page asks for. */
enum class ThemeMode { DARK, LIGHT }
