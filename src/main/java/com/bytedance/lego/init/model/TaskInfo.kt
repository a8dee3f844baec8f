/*
 * Holds one row of the task table as InitScheduler reads it. dependencies decide readiness,
 * priority orders ready entries, mustRunInMainThread picks inline or executor, and taskClassName
 * is loaded by reflection.
 */
package com.bytedance.lego.init.model

/**
 * One entry of the start-up task table (TaskRegistry): a task, or a period marker whose class
 * string is "init_shceduler_internal_task".
 *
 * @param id the task's name, the key other entries use in their succList and nameSet
 * @param mustRunInMainThread false lets the scheduler run the task on its executor
 * @param priority among tasks that are ready together, the higher value runs first
 * @param runInProcess the process scopes the task runs in ("all", "main", "nonmain", a name)
 * @param children the tasks that wait on this one (succList)
 * @param dependencies the tasks this one waits on (nameSet)
 * @param realDependencies the same names as they were declared (realNameSet)
 * @param taskClassName the InitTask subclass to run
 */
class TaskInfo(
    val id: String,
    val mustRunInMainThread: Boolean,
    val priority: Float,
    val runInProcess: List<String>,
    val children: List<String>,
    val dependencies: List<String>,
    val realDependencies: List<String>,
    val taskClassName: String
) {
    /**
     * Same value as id, for callers that read a name.
     */
    val name: String
        get() = id

    /**
     * Makes a TaskInfo print as its id in logs and string templates.
     */
    override fun toString() = id
}
