/*
 * Bridges the SpeechManager singleton to LiveData for UI observers. Two listener objects, built
 * once per view model, turn SDK message callbacks into QSpeechMessage values and engine finish or
 * error callbacks into QSdkEngineState values. registerCallbacks attaches both to the singleton,
 * and onCleared detaches the same two instances, so registration has to go through these fields
 * for removal to match. postValue is used throughout, so the SDK may call back on any thread and
 * observers still receive values on the main thread; rapid posts can merge, leaving only the last.
 */
package com.bytedance.ultraman.m_intelligent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.ultraman.speech.SpeechManager
import com.q.speech.api.SpeechCallback
import com.q.speech.api.dispatch.MessageSubscriber
import com.q.speech.api.model.SpeechMessage

class QSdkViewModel : ViewModel() {
    private val engineStateLiveData = MutableLiveData<QSdkEngineState>()
    private val speechMessageLiveData = MutableLiveData<QSpeechMessage>()

    fun getEngineState(): MutableLiveData<QSdkEngineState> = engineStateLiveData

    fun getSpeechMessage(): MutableLiveData<QSpeechMessage> = speechMessageLiveData

    private val messageSubscriber = object : MessageSubscriber {
        override fun onMessage(subscriberType: Int, message: SpeechMessage) {
            // subscriberType is stored as QSpeechMessage.event so observers can tell the message
            // sources apart.
            getSpeechMessage().postValue(QSpeechMessage(subscriberType, message))
        }

    }

    private val engineCallback = object : SpeechCallback {

        override fun onError(errorCode: Int, errorMsg: String) {
            // An error is reported as not started, carrying the SDK's code and message unchanged.
            getEngineState().postValue(QSdkEngineState(false, errorCode, errorMsg))
        }

        override fun onFinish() {
            // A finish is reported as started, with code 0 and an empty message standing for no
            // error.
            getEngineState().postValue(QSdkEngineState(true, 0, ""))
        }
    }

    // The same two listeners each time, so another Start adds no second copy.
    fun registerCallbacks() {
        SpeechManager.getInstance().addListener(messageSubscriber)
        SpeechManager.getInstance().addListener(engineCallback)
    }

    /**
     * Removes the exact objects that registerCallbacks added, so the singleton keeps no reference
     * to this view model after it is cleared.
     */
    override fun onCleared() {
        SpeechManager.getInstance().removeListener(messageSubscriber)
        SpeechManager.getInstance().removeListener(engineCallback)
    }

    fun releaseEngine() {
        if (SpeechManager.getInstance().isInitialized == true) {
            SpeechManager.getInstance().startSpeech()
        }
    }
}
