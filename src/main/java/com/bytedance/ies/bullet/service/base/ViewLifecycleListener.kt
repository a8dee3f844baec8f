package com.bytedance.ies.bullet.service.base

/**
 * Listener for container lifecycle changes.
 */
interface ViewLifecycleListener {

    /**
     * Called when container is attached to the parent.
     * @param view the attached container.
     */
    fun onViewAttached(view: BulletView)

    /**
     * Called when container is detached to the parent.
     * @param view the detached container instance.
     */
    fun onViewDetached(view: BulletView)
}
