/*
 * Gives lifecycle listeners the Android View behind a container.
 */
package com.bytedance.ies.bullet.service.base

import android.view.View

/** A container's view as its lifecycle listeners see it. */
interface BulletView {
    fun getView(): View
}
