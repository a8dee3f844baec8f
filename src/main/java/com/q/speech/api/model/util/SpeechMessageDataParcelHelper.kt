/*
 * Writes an arbitrary event payload into a Parcel with a leading int type tag and reads it back,
 * using the tag to choose the class loader for Parcel.readValue. writeToParcel maps the payload's
 * runtime class to a tag, then lets writeValue record the value itself. readFromParcel must start
 * at the same Parcel position; it reads the tag first and then the value, mirroring that order.
 * Anything unmatched, null included, is tagged TYPE_DM_RESULT and read with SpeechMessage's
 * loader.
 */
package com.q.speech.api.model.util

import android.os.Parcel

import androidx.annotation.Keep

import com.q.speech.api.model.SpeechAsrText
import com.q.speech.api.model.SpeechCaptResult
import com.q.speech.api.model.SpeechDialogState
import com.q.speech.api.model.SpeechEngineState
import com.q.speech.api.model.SpeechError
import com.q.speech.api.model.SpeechMessage
import com.q.speech.api.model.SpeechNluResult
import com.q.speech.api.model.SpeechTTSError
import com.q.speech.api.model.SpeechTtsEvent
import com.q.speech.api.model.SpeechWakeUp

/**
 * 语音服务事件直接数据 Parcelable 读写助手
 */
@Keep
object SpeechMessageDataParcelHelper : ISpeechMessageDataParcelHelper {

    /**
     * Both methods share these tag values. Changing or reusing one makes readFromParcel pick a
     * different loader for data written with the old value.
     */
    private const val TYPE_PLAIN_STRING = 0
    private const val TYPE_ASR_TEXT = 1
    private const val TYPE_DIALOG_STATE = 2
    private const val TYPE_ERROR = 3
    private const val TYPE_TTS_EVENT = 4
    private const val TYPE_WAKE_UP = 5
    private const val TYPE_NLU_RESULT = 6
    private const val TYPE_WORKING_STATE = 7
    private const val TYPE_CAPT_RESULT = 8
    private const val TYPE_TTS_ERROR = 9
    private const val TYPE_DM_RESULT = 10


    /**
     * 将自定义类型写入 Parcel
     */
    override fun writeToParcel(obj: Any?, dest: Parcel, flags: Int) {
        // Branches are tested top to bottom and the first matching type wins. The tag only steers
        // loading, since writeValue still records the value's own type.
        when {
            ///自定义数据类型，写一个标识位
            obj is String -> dest.writeInt(TYPE_PLAIN_STRING)
            obj is SpeechAsrText -> dest.writeInt(TYPE_ASR_TEXT)
            obj is SpeechDialogState -> dest.writeInt(TYPE_DIALOG_STATE)
            obj is SpeechError -> dest.writeInt(TYPE_ERROR)
            obj is SpeechTtsEvent -> dest.writeInt(TYPE_TTS_EVENT)
            obj is SpeechWakeUp -> dest.writeInt(TYPE_WAKE_UP)
            obj is SpeechNluResult -> dest.writeInt(TYPE_NLU_RESULT)
            obj is SpeechEngineState -> dest.writeInt(TYPE_WORKING_STATE)
            obj is SpeechCaptResult -> dest.writeInt(TYPE_CAPT_RESULT)
            obj is SpeechTTSError -> dest.writeInt(TYPE_TTS_ERROR)
            else -> dest.writeInt(TYPE_DM_RESULT)
        }
        //写入自定义类型的数据
        dest.writeValue(obj)
    }

    /**
     * 将自定义类型从 Parcel 读出
     */
    override fun readFromParcel(parcel: Parcel): Any? {
        val type = parcel.readInt()
        ///取出类型标识再按需读取
        val classLoader = when (type) {
            TYPE_PLAIN_STRING -> String::class.java.classLoader!!
            TYPE_ASR_TEXT -> SpeechAsrText::class.java.classLoader!!
            TYPE_DIALOG_STATE -> SpeechDialogState::class.java.classLoader!!
            TYPE_ERROR -> SpeechError::class.java.classLoader!!
            TYPE_TTS_EVENT -> SpeechTtsEvent::class.java.classLoader!!
            TYPE_WAKE_UP -> SpeechWakeUp::class.java.classLoader!!
            TYPE_NLU_RESULT -> SpeechNluResult::class.java.classLoader!!
            TYPE_WORKING_STATE -> SpeechEngineState::class.java.classLoader!!
            TYPE_CAPT_RESULT -> SpeechCaptResult::class.java.classLoader!!
            TYPE_TTS_ERROR -> SpeechTTSError::class.java.classLoader!!
            else -> SpeechMessage::class.java.classLoader!!
        }
        // Reads the value writeToParcel wrote after the tag. A tag outside 0 to 9 falls back to
        // SpeechMessage's loader.
        return parcel.readValue(classLoader)
    }
}
