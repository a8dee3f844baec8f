package com.bytedance.ies.bullet.core.kit

/** A kit's global settings, as its KitService types them. */
interface KitGlobalSettingsProvider
