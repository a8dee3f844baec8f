package com.bytedance.ies.bullet.core.kit

/** A kit's delegates, as its KitService types them. */
interface KitDelegatesProvider
