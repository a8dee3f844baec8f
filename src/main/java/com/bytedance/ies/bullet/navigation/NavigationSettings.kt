/*
 * Holds no values; instances come only from Builder.build.
 */
package com.bytedance.ies.bullet.navigation

/** How a bullet navigates between its pages. */
class NavigationSettings private constructor() {
    class Builder {
        fun build() = NavigationSettings()
    }
}
