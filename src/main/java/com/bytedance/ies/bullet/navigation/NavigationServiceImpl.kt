package com.bytedance.ies.bullet.navigation

import com.bytedance.ies.bullet.service.base.NavigationService

/** The navigation service of a bullet, with its settings. */
class NavigationServiceImpl(val settings: NavigationSettings) : NavigationService
