package com.bytedance.ies.bullet.service.schema

/** Gives the containers' settings. */
interface SettingsProvider
