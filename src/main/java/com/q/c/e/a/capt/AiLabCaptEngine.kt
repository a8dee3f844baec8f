/*
 * Provides the "capt" engine on top of BaseLabEngine, and hands out its single instance through
 * the companion SafeLazy factory, keyed by a SpeechMessageCenter. Results and errors go through a
 * CaptResultSubscriber, which is also exposed as the engine status. Releasing clears both
 * callbacks and deletes the working folder built from the config's fileDir.
 */
package com.q.c.e.a.capt

import com.q.b.a.lazy.SafeLazy
import com.q.b.a.util.AppSignatureUtils
import com.q.speech.api.engine.CaptConfig
import com.q.speech.api.engine.EngineMarker
import com.q.speech.api.engine.ExtendedEngine
import com.q.c.message.SpeechMessageCenter
import com.q.speech.engine.base.BaseLabEngine
import com.q.speech.mode.SpeechMode as SpeechLogger
import java.io.File

class AiLabCaptEngine private constructor(messageCenter: SpeechMessageCenter) : BaseLabEngine(
    messageCenter
), ExtendedEngine {
    override val name get() = "capt"

    private val subscriber = CaptResultSubscriber(messageCenter)

    override val status get() = subscriber

    private var config: CaptConfig? = null

    private var callback: EngineMarker? = null

    companion object : SafeLazy<AiLabCaptEngine, SpeechMessageCenter>(::AiLabCaptEngine)

    override fun release2() {
        super.release2()
        val path = buildCaptDir()
        SpeechLogger.info("AILabCaptEngine", "release() invoked, clear callback and file path dir: $path")
        this.callback = null
        subscriber.setCallback(null)
        AppSignatureUtils.deleteRecursively(path)
    }

    /**
     * Always returns false and only logs a warning that points to the config-based init.
     */
    override fun isAvailable(): Boolean {
        SpeechLogger.warn(
            "AILabCaptEngine",
            "init",
            "you should invoke init(config: CaptConfig, callback: CaptInitCallback) to init CaptEngine"
        )
        return false
    }

    /**
     * Deletes any existing captRec folder under fileDir, recreates it empty and returns its path,
     * so "/data/x" and "/data/x/" both give "/data/x/captRec". Returns "" when config or fileDir
     * is null.
     */
    private fun buildCaptDir(): String {
        config?.fileDir?.let { dir ->
            val outDirName = "captRec"
            val caseDir = if (dir.endsWith("/")) outDirName else "/$outDirName"
            val path = "$dir$caseDir"

            if (File(path).exists())
                AppSignatureUtils.deleteRecursively(path)

            File(path).mkdirs()
            return path
        }
        return ""
    }
}
