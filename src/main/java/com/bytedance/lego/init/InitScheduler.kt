/*
 * Drives the start-up task table as the app traces launch periods: trace calls runUntil for the
 * period's START marker, then for its END marker. runUntil uses collect to gather what the target
 * still waits on, then loops. In each round, reap finishes completed futures and execute starts
 * the highest-priority ready entry; when nothing is ready, await blocks on the oldest future.
 * Every entry ends in finish, so done and completed grow together, and init resets all state.
 */
package com.bytedance.lego.init

import android.content.Context
import android.util.Log
import com.bytedance.lego.init.config.InitConfig
import com.bytedance.lego.init.model.LaunchPeriod
import com.bytedance.lego.init.model.TaskInfo
import com.bytedance.lego.init.model.TaskSet
import com.bytedance.lego.init.task.InitTask
import com.bytedance.lego.init.task.TaskConfig
import com.bytedance.lego.init.timing.StartupTimer
import com.bytedance.lego.init.util.TaskTracer
import com.bytedance.lego.init.util.isSchedulerInternalTask
import com.bytedance.lego.init.util.shouldRunInProcess
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * Runs the task table of [TaskRegistry] in dependency order as the app traces its launch
 * periods. Tracing a period first finishes every entry that its START marker waits on, so a
 * period that is never traced (nothing starts a splash screen) is passed on the way to the next
 * traced one. Among the entries that are ready together the higher priority runs first; a task
 * that need not run on the main thread goes to the config's executor, and an entry that waits on
 * it waits for it to finish (up to the config's timeout) when the config is blocking.
 */
object InitScheduler {
    private const val TAG = "InitScheduler"

    private var config: TaskConfig? = null
    private var executor: java.util.concurrent.ExecutorService? = null
    /**
     * Finished ids, plus names that collect found missing from the table.
     */
    private val done = HashSet<String>()
    /**
     * Futures of executor tasks in submission order; await always takes the first.
     */
    private val running = LinkedHashMap<String, Future<*>>()
    private val sets = LinkedHashMap<LaunchPeriod, TaskSet>()
    private var current: TaskSet? = null

    /** The tasks that ran, in the order they were started. */
    val ranTasks: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf<String>())

    /** Every entry of the table that has finished (tasks, skipped tasks and markers), in order. */
    val completed: MutableList<String> = mutableListOf()

    /** Tasks of the table whose class could not be loaded. */
    val missingTasks: MutableList<String> = mutableListOf()

    /** Tasks that threw, with what they threw. */
    val failedTasks: MutableMap<String, Throwable> = java.util.Collections.synchronizedMap(LinkedHashMap())

    @JvmStatic
    @Synchronized
    fun init(context: Context, taskConfig: TaskConfig) {
        config = taskConfig
        executor = taskConfig.executorService
        InitConfig.init(context, taskConfig)
        // A second init starts over from nothing, with every record and period set emptied.
        done.clear(); running.clear(); sets.clear()
        ranTasks.clear(); completed.clear(); missingTasks.clear(); failedTasks.clear()
        StartupTimer.markStart()
    }

    /** The task sets of the periods traced so far. */
    @JvmStatic
    @Synchronized
    fun getTaskSets(): List<TaskSet> = sets.values.toList()

    @JvmStatic
    @Synchronized
    fun trace(period: LaunchPeriod) {
        // Tracing before init, or with the config disabled, runs nothing.
        val cfg = config ?: return
        if (!cfg.enabled) return
        current = sets.getOrPut(period) { TaskSet(period) }
        // For APP_ONCREATE2SUPER this first finishes APP_ONCREATE2SUPER_START and everything it
        // waits on, then APP_ONCREATE2SUPER_END.
        runUntil(period.startMarker, cfg)
        runUntil(period.endMarker, cfg)
    }

    private fun runUntil(target: String, cfg: TaskConfig) {
        val tasks = TaskRegistry.getTasks()
        // A period whose markers are not in the table runs nothing.
        if (target !in tasks) return
        val needed = LinkedHashSet<String>()
        collect(target, tasks, needed)
        while (target !in done) {
            reap()
            // Equal priorities go to the earliest entry of needed, because maxByOrNull keeps the
            // first maximum.
            val ready = needed.filter { it !in done && it !in running && isReady(tasks[it]!!, cfg) }
            if (ready.isEmpty()) {
                // When nothing is ready and nothing is running, as in a dependency cycle, the loop
                // stops and the target stays unfinished.
                val waiting = running.entries.firstOrNull() ?: break
                await(waiting.key, waiting.value, cfg)
                continue
            }
            execute(tasks[ready.maxByOrNull { tasks[it]!!.priority }!!]!!, cfg)
        }
    }

    /** Adds [id] and everything it waits on, transitively, that has not finished yet. */
    private fun collect(id: String, tasks: Map<String, TaskInfo>, into: MutableSet<String>) {
        // A name absent from the table counts as done, so entries waiting on it are not held back;
        // it enters done but not completed.
        if (id !in tasks) done.add(id)
        // The add check visits a shared dependency only once and ends the recursion on cycles.
        if (id in done || !into.add(id)) return
        tasks[id]?.dependencies?.forEach { collect(it, tasks, into) }
    }

    private fun isReady(info: TaskInfo, cfg: TaskConfig) = info.dependencies.all {
        // Non-blocking example: marker M waits on A (main thread, done) and B (executor, still
        // running), and M is already ready. With blocking on, M waits until B is reaped or
        // awaited.
        it in done || (!cfg.blocking && it in running)
    }

    private fun execute(info: TaskInfo, cfg: TaskConfig) {
        // Markers and tasks meant for other processes finish at once, outside ranTasks and the
        // period's set.
        if (info.isSchedulerInternalTask() || !info.shouldRunInProcess()) {
            finish(info.id)
            return
        }
        val task = try {
            // A class that cannot be found, instantiated or accessed is logged, recorded in
            // missingTasks and finished, so its dependents still run.
            Class.forName(info.taskClassName).newInstance() as InitTask
        } catch (e: ReflectiveOperationException) {
            Log.w(TAG, "no task class for ${info.id}: ${info.taskClassName}")
            missingTasks.add(info.id)
            finish(info.id)
            return
        }
        ranTasks.add(info.id)
        current?.tasks?.add(info)
        // Runs inline on the thread that called trace. Other tasks need the config's
        // executorService to be non-null.
        if (info.mustRunInMainThread) {
            runTask(info, task)
            finish(info.id)
        } else {
            running[info.id] = executor!!.submit { runTask(info, task) }
        }
    }

    /**
     * Catches every Throwable, so a failing task still counts as finished and its dependents go
     * on. For executor tasks this runs on an executor thread, and failedTasks is written from
     * there.
     */
    private fun runTask(info: TaskInfo, task: InitTask) {
        TaskTracer.beginTask(info)
        try {
            task.run()
        } catch (t: Throwable) {
            Log.e(TAG, "task ${info.id} failed", t)
            failedTasks[info.id] = t
        } finally {
            TaskTracer.endTask()
        }
    }

    private fun reap() {
        val it = running.entries.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            if (entry.value.isDone) {
                finish(entry.key)
                it.remove()
            }
        }
    }

    private fun await(id: String, future: Future<*>, cfg: TaskConfig) {
        try {
            // A timeout or execution error is only logged, and the task is then finished even if
            // it is still running.
            future.get(cfg.timeout.toLong(), TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            Log.w(TAG, "task $id did not finish in ${cfg.timeout} ms", e)
        }
        running.remove(id)
        finish(id)
    }

    private fun finish(id: String) {
        done.add(id)
        completed.add(id)
    }
}
