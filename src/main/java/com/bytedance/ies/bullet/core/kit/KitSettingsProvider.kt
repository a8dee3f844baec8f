package com.bytedance.ies.bullet.core.kit

/** A kit's settings, as its KitService types them. */
interface KitSettingsProvider
