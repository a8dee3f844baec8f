/*
 * Wraps one native speech engine handle from SpeechEngineGenerator and orders the start and stop
 * requests sent to it, for subclasses that supply a name, a status subscriber and configuration
 * hooks. init2 creates and initializes the handle, and start, stop, release and reset then go
 * through safeInvoke, which runs only while that init succeeded. operateEngine reads
 * status.engineState and then runs a directive at once, skips it, or parks it as the single
 * pendingOperation, while caller callbacks wait in pendingNotifications. The subclass reports
 * completion through setRunning, which notifies the waiting callbacks on the message thread and
 * runs any parked opposite operation.
 */
package com.q.speech.engine.base

import android.os.Handler
import com.bytedance.speech.speechengine.SpeechEngine
import com.bytedance.speech.speechengine.SpeechEngineGenerator
import com.q.c.message.SpeechMessageCenter
import com.q.c.message.SpeechMessageThread
import com.q.speech.mode.SpeechMode
import com.q.speech.api.engine.SpeechEngine2
import com.q.speech.api.model.SpeechError
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import com.q.speech.api.model.events.EVENT_INIT_FAILURE

abstract class BaseLabEngine(val messageCenter: SpeechMessageCenter) : SpeechEngine2 {

    companion object {
        private const val TAG = "BaseLabEngine"
    }

    var engine: SpeechEngine? = null
    /**
     * Handle from createEngine, where -1 means no native engine exists; release2 destroys the
     * handle only when it differs from -1.
     */
    var engineHandle: Long = -1

    /**
     * Options from the last init2 call, which reset2 replays, so reset2 needs init2 to have been
     * given a non-null map.
     */
    var options: MutableMap<String, Any>? = null
        private set

    /**
     * True once native init returned 0, not whether the engine is started; started and stopped are
     * tracked in status.engineState.
     */
    override fun isRunning(): Boolean = state == 0

    // init result of the engine, 0 once initialized, -3 before init and after release
    @Volatile
    private var state = -3

    /**
     * Holds at most one parked operation, stored when a request arrives while the opposite
     * transition is under way; the operation clears this slot itself when it runs.
     */
    private var pendingOperation: PendingOperation? = null
    /**
     * Callbacks waiting for a start or stop result; the copy-on-write list lets removeIf in
     * notifyAndRemove iterate without failing when adds happen during it.
     */
    private val pendingNotifications = CopyOnWriteArrayList<PendingNotifyCallback>()
    /**
     * Callback results are delivered on SpeechMessageThread's looper, not on the caller's thread.
     */
    private val handler by lazy { Handler(SpeechMessageThread.instance.looper) }//by 委托体 lazy 表示第一个需要时才被加载

    /**
     * onConfigure runs first so subclasses can adjust the map before it is pushed to the engine;
     * native creation is skipped when init already succeeded, and the return value tells whether
     * init succeeded.
     */
    open fun init2(options: MutableMap<String, Any>?): Boolean {
        SpeechMode.instance.info(TAG, name, "initInner", "begin")
        this.options = options

        onConfigure(this.options)
        if (!isRunning()) {
            SpeechMode.instance.info(TAG, name, "initInner", "uninitialized before, perform init directly")
            engine = SpeechEngineGenerator.getInstance().let {
                engineHandle = it.createEngine()
                // initEngine here is the extension in EngineInitializer, which applies each option
                // and then returns the native init code, 0 meaning success.
                state = it.initEngine(name, engineHandle, options)
                // On a non-zero code the handle is destroyed and reset to -1, but engine still
                // refers to the generator and state keeps the failure code, so isRunning stays
                // false.
                if (state != 0) {
                    it.destroyEngine(engineHandle)
                    engineHandle = -1
                }
                it.setListener(status)
                it
            }
            SpeechMode.instance.info(TAG, name, "initInner", "init finished, result = $state")
        } else {
            SpeechMode.instance.info(TAG, name, "initInner", "has initialized, skip init")
        }
        // A weak reference lets the subscriber reach this engine without keeping it alive.
        status.listener = WeakReference(this)
        onInitFinished()
        return isRunning()
    }

    open fun onConfigure(options: Map<String, Any>?) {
    }

    open fun onInitFinished() {
    }

    abstract val status: BaseMessageSubscriber

    /**
     * Sends directive 1000 as a start request; the callback gets 0 if the engine is already
     * started or starts, -1 if the directive fails, and -10 if a stop parked behind it takes over.
     */
    override fun startEngine(callback: ((Int) -> Unit)?) {
        operateEngine(true, 1000) { callback?.invoke(it) }
    }

    fun stop() {
        operateEngine(false, 2001)
    }

    // engine states: 1 / -1 started / stopped, 2 / -2 starting / stopping
    fun operateEngine(
        isStart: Boolean,
        directive: Int,
        callback: ((result: Int) -> Unit)? = null
    ) {
        // Unless init succeeded, nothing here runs and the callback is never called.
        safeInvoke<Unit> {
            val pendingCallback = callback?.let { PendingNotifyCallback(name, isStart, it) }
            val operateInt = if (isStart) 1 else -1
            val resultInt = if (isStart) 2 else -2
            val targetName = if (isStart) "start" else "stop"
            val invertName = if (isStart) "stop" else "start"
            // Example for a start (operateInt 1, resultInt 2): state 1 notifies 0 at once;
            // otherwise the callback is queued, then state 2 leaves it waiting on the start
            // already under way, -2 parks the start until the stop finishes, and -1 runs it now;
            // any other state sends nothing and the callback stays queued.
            when (status.engineState) {
                operateInt -> {
                    SpeechMode.instance.warn(TAG, name, "Engine has already reach $targetName status, skip")
                    // Called synchronously here, unlike queued callbacks, which are posted to the
                    // handler.
                    pendingCallback?.notify(0)
                }
                else -> {
                    pendingCallback?.let { pendingNotifications.add(it) }
                    val operation = PendingOperation(name, isStart) {
                        // Clearing the slot first means that running a parked operation also
                        // empties it.
                        pendingOperation = null
                        // The in-progress state is set before the directive is sent, so a repeated
                        // request made meanwhile is skipped.
                        status.engineState = resultInt
                        val result: Boolean = engine?.let { engine ->
                            val result = engine.sendDirective(engineHandle, directive, "")
                            var success = result == 0
                            SpeechMode.instance.warn(TAG, name, "${targetName}Engine result = $result")
                            if (!success) {
                                // -operateInt restores the settled state the engine was in, for
                                // example -1 after a failed start.
                                status.engineState = -operateInt
                            }
                            success
                        } ?: let {
                            SpeechMode.instance.error(TAG, name, "${targetName}Engine", "engineImpl IS NULL!!!")
                            false
                        }
                        if (!result) {
                            dispatchOperation(false, isStart)
                        }
                    }
                    when (status.engineState) {
                        resultInt ->
                            SpeechMode.instance.warn(TAG, name, "${targetName}Engine, " +
                                    "but engine is working in $targetName status, skip")
                        -resultInt -> {
                            // Overwrites any earlier parked operation, so only the latest opposite
                            // request survives.
                            pendingOperation = operation
                            SpeechMode.instance.warn(TAG, name, "${targetName}Engine, " +
                                    "but engine is working in $invertName status, skip")
                        }
                        -operateInt -> operation.run()
                    }
                }
            }
        }
    }

    /**
     * Called by the subclass when the engine reports it has started (true) or stopped (false).
     */
    fun setRunning(result: Boolean) = dispatchOperation(true, result)

    /**
     * isOperation true is a completion report, with result meaning started or stopped; false is a
     * failed directive, with result as the requested direction. Example: setRunning(true) with a
     * parked stop gives the start callbacks -10 and then runs the stop; with no parked operation,
     * or a parked start, they get 0.
     */
    private fun dispatchOperation(isOperation: Boolean, result: Boolean) {
        if (isOperation) {
            if (pendingOperation?.isStart != !result) {
                notifyAndRemove(result, 0)
            } else {
                notifyAndRemove(result, -10)
                pendingOperation?.run()
            }
        } else {
            // After a failed directive, callbacks waiting on that direction receive -1.
            notifyAndRemove(result, -1)
        }
    }

    /**
     * Removes every callback whose direction equals type and posts its notify call with result to
     * the message thread.
     */
    private fun notifyAndRemove(type: Boolean, result: Int) {
        pendingNotifications.removeIf {
            (it.isStart == type).also { r ->
                if (r) handler.post { it.notify(result) }
            }
        }
    }

    /**
     * Because it goes through safeInvoke, it does nothing unless init succeeded; afterwards
     * engineState reads stopped (-1) and isRunning is false until the next init2.
     */
    open fun release2() {
        SpeechMode.instance.info(TAG, name, "release $name")
        safeInvoke {
            if (engineHandle != -1L) {
                engine?.let {
                    it.destroyEngine(engineHandle)
                    engineHandle = -1
                }
                engine = null
            }
            status.engineState = -1
            state = -3
        }
    }

    open fun reset2() {
        SpeechMode.instance.warn(TAG, name, "reset()")
        safeInvoke {
            // release2 runs while state is still 0; init2 then rebuilds the engine from the saved
            // options, and a null options throws inside this block, where safeInvoke catches it.
            release2()
            init2(options!!)
        }
    }

    /**
     * Catches any Exception from the block, logs it, sends EVENT_INIT_FAILURE and returns null
     * instead of rethrowing.
     */
    fun <T> safeInvoke(block: () -> T): T? = try {
        // The guard checks init success, so calls before init2 or after release2 return null and
        // post EVENT_INIT_FAILURE with code 0.
        if (isRunning()) {
            block()
        } else {
            SpeechMode.instance.error(TAG, name, "ensureInited", "Invoke Without Init!")
            messageCenter.sendMessage(EVENT_INIT_FAILURE) {
                it.data = SpeechError(0, "Invoke Without Init!")
            }
            null
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        SpeechMode.instance.error(TAG, name, "safeInvoke", ex.toString())
        messageCenter.sendMessage(EVENT_INIT_FAILURE) {
            it.data = SpeechError(0, "Invoke Without Init!")
        }
        null
    }

    /**
     * Pairs a caller callback with the direction it waits for, so notifyAndRemove can select start
     * or stop callbacks; notify logs and then forwards the result.
     */
    class PendingNotifyCallback(
        val engineType: String,
        val isStart: Boolean,
        private val notifyCallback: (result: Int) -> Unit
    ) {
        fun notify(result: Int) {
            SpeechMode.instance.info(
                TAG, "PendingNotifyCallback invoked, " +
                        "engineType = $engineType, " +
                        "callbackType = ${if (isStart) "start" else "stop"}, " +
                        "result = $result"
            )
            notifyCallback.invoke(result)
        }

        /**
         * Equal only when engine type, direction and the callback object all compare equal;
         * hashCode combines the same three fields with the usual multiplier 31 so the two agree.
         */
        override fun equals(other: Any?): Boolean {
            return if (this === other) true
            else when {
                other is PendingNotifyCallback ->
                    engineType == other.engineType &&
                            isStart == other.isStart &&
                            notifyCallback == other.notifyCallback
                else -> false
            }
        }

        override fun hashCode(): Int {
            var result = engineType.hashCode()
            result = 31 * result + (if (isStart) 1 else 0)
            result = 31 * result + notifyCallback.hashCode()
            return result
        }

        override fun toString(): String {
            return "PendingNotifyCallback(" +
                    "engineType=$engineType, " +
                    "isStart=$isStart, " +
                    "notifyCallback=$notifyCallback" +
                    ")"
        }
    }

    /**
     * A deferred start or stop; run logs and then invokes the block, doing nothing when the block
     * is null.
     */
    class PendingOperation(
        val engineType: String,
        val isStart: Boolean,
        private val operationBlock: (() -> Unit)?
    ) {
        fun run() {
            SpeechMode.instance.info(
                TAG, "PendingOperation invoked, " +
                        "engineType = $engineType, " +
                        "operationType = ${if (isStart) "start" else "stop"}"
            )
            operationBlock?.invoke()
        }

        override fun equals(other: Any?): Boolean {
            return if (this === other) true
            else when {
                other is PendingOperation ->
                    engineType == other.engineType &&
                            isStart == other.isStart &&
                            operationBlock == other.operationBlock
                else -> false
            }
        }

        override fun hashCode(): Int {
            var result = engineType.hashCode()
            result = 31 * result + (if (isStart) 1 else 0)
            // A null block contributes 0 to the hash.
            result = 31 * result + (operationBlock?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PendingOperation(" +
                    "engineType=$engineType, " +
                    "isStartOperation=$isStart, " +
                    "operationBlock=$operationBlock" +
                    ")"
        }


    }
}
