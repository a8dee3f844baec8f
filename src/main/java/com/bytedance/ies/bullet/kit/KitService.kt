package com.bytedance.ies.bullet.kit

/**
 * A kit (web, Lynx, RN) as the container registers it: its settings, delegates, instance and
 * global settings types.
 */
interface KitService<SETTINGS, DELEGATES, INSTANCE : KitInstance, GLOBAL_SETTINGS>
