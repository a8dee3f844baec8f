package com.bytedance.ies.bullet.service.base

import android.content.Context
import android.widget.FrameLayout
import com.bytedance.ies.bullet.service.base.container.BulletService

/**
 * Supplies a container view and an overlay view, each with its own base layout params.
 */
interface ContainerFactory : BulletService {

    /** Creates to [ViewController] instance.
     *
     * @param context the context.
     * @return a [ViewController] instance.
     */
    fun createContainer(context: Context): ViewController

    /**
     * Base layout params, for view afterward.
     * @return the [FrameLayout.LayoutParams] for a container view.
     */
    fun getLayoutParams(): FrameLayout.LayoutParams

    /**
     * Creates a Overlay [ViewProvider] instance.
     * @param context the context.
     * @return Overlay [ViewProvider].
     */
    fun createOverlay(context: Context): ViewProvider

    /**
     * Base layout params, for overlay afterward.
     * @return the [FrameLayout.LayoutParams] for a overlay view.
     */
    fun getOverlayLayoutParams(): FrameLayout.LayoutParams
}
