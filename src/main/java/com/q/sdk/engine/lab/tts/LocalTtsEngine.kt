/*
 * Plays text-to-speech through a lab engine base. isAvailable initializes the engine with
 * full-link parameters tagged with an engine name, and startEngine runs once initialization
 * finishes. For each utterance, the SDK query client is called, the returned parameter is set on
 * the engine, and then directive 1201 is sent. A tracker records the current content and serves as
 * the status subscriber.
 */
package com.q.sdk.engine.lab.tts

import com.q.b.a.lazy.SafeLazy
import com.q.sdk.SpeechSdk
import com.q.speech.engine.base.BaseLabEngine
import com.q.speech.engine.base.BaseMessageSubscriber
import com.q.speech.engine.base.EngineConfig
import com.q.speech.engine.base.setOptionNonNullString
import com.q.speech.mode.SpeechMode
import com.q.c.message.SpeechMessageCenter
import com.q.speech.api.engine.TtsEngine

class LocalTtsEngine private constructor(messageCenter: SpeechMessageCenter) :
    BaseLabEngine(messageCenter), TtsEngine {

    /**
     * Instances are obtained only through the companion, which is built from a message center
     * using the private constructor reference.
     */
    companion object : SafeLazy<LocalTtsEngine, SpeechMessageCenter>(::LocalTtsEngine)

    private val tracker: LocalTtsEventTracker = LocalTtsEventTracker(messageCenter)

    override fun isAvailable(): Boolean {

        val config = EngineConfig.getFullLinkParams().apply {
            put("engine_name", "fulllink_tts")
        }
        return super.init2(config)
    }

    override fun notifyTts(content: String, ttsId: String, dynamicParams: Map<String, String>?) {

        engine?.run {
            speakContent(ttsId, content, dynamicParams)
            // Directive 1201 is sent after speakContent, so it follows setting the full-link
            // parameter.
            sendDirective(engineHandle, 1201, "")
        }

    }

    override fun onInitFinished() {
        startEngine()
    }

    /**
     * 播放内容
     */
    private fun speakContent(bizTtsId: String, content: String, dynamicParams: Map<String, String>?) {
        val type = if (isSsml(content)) "ssml" else "plain"

        SpeechMode.instance.info("[LocalTTS] content = $content, type = $type")

        val data = SpeechSdk.instance.queryClient?.sendQuery(content, type, dynamicParams)

        // The query result is a pair: first becomes the tracker's from-dialog flag and second the
        // full-link parameter. With no query client, the parameter stays null and the tracker is
        // not updated.
        val fullLinkParam = data?.run {
            tracker.setCurrentContent(bizTtsId, content, data.first)
            data.second
        }
        engine?.run {
            setOptionNonNullString(engineHandle, "fulllink_user_param", fullLinkParam)
        }
    }

    override val status: BaseMessageSubscriber
        get() = tracker


    /**
     * 判断字符串是否为ssml
     */
    private fun isSsml(content: String) = content.contains("<speak>") && content.contains("</speak>")

}
