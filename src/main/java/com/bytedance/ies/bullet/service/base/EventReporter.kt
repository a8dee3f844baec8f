package com.bytedance.ies.bullet.service.base

import com.bytedance.ies.bullet.service.base.container.BulletService
import com.bytedance.ies.bullet.service.base.container.ContainerType

/**
 * onEvent takes a ContainerType, but onError takes a plain String type.
 */
interface EventReporter : BulletService {

    /**
     * When an event occurs, report it to host app by this callback.
     *
     * @param event event name
     * @param type type of event
     */
    fun onEvent(event: String, type: ContainerType)

    /**
     * When an error occurs, report it to host app by this callback.
     *
     * @param error a [Throwable] instance
     * @param type type of error
     */
    fun onError(error: Throwable, type: String)
}
