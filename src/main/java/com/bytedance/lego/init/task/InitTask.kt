/*
 * Needs a public no-argument constructor, because InitScheduler creates it by reflection from
 * taskClassName.
 */
package com.bytedance.lego.init.task

/**
 * A start-up task. The scheduler creates it by its class name from the task table and calls
 * [run] once, after every task it depends on has finished.
 */
abstract class InitTask : Runnable {
    abstract override fun run()
}
