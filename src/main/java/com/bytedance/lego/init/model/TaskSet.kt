/*
 * InitScheduler.execute appends each task it starts to the set of the period being traced.
 */
package com.bytedance.lego.init.model

/** The tasks that ran in one launch period, in the order they ran. */
class TaskSet(val period: LaunchPeriod) {
    val tasks: MutableList<TaskInfo> = mutableListOf()
}
