/*
 * Abstract base class that makes subclasses implement start and stop.
 */
package com.q.speech.api.engine

abstract class EngineController {

    /**
     * 准备
     */
    abstract fun start()

    /**
     * 停止
     */
    abstract fun stop()
}
