/*
 * Wraps an event number with a timestamp, tag, message id, a data payload of any type and raw
 * text, and parcels these six fields in one fixed order. The tag is looked up from mapOfTag by
 * event at construction and in reset, which clears the other fields and returns the same instance
 * for reuse. The data payload goes through SpeechMessageDataParcelHelper, which must read exactly
 * what it writes or every later read shifts.
 */
package com.q.speech.api.model

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock

import androidx.annotation.Keep

import com.q.speech.api.model.events.mapOfTag
import com.q.speech.api.model.util.SpeechMessageDataParcelHelper

/**
 * @Description: 引擎数据包装类
 */
@Keep
class SpeechMessage(
    var event: Int
): Parcelable, ISpeechData {
    var traceTime: Long = 0
    var tag: String = ""
    var messageId: String = ""
    var data: Any? = null
    var rawData: String = ""
    init {
        // init also runs before the Parcel constructor body, which then overwrites traceTime and
        // tag with the parceled values.
        traceTime = SystemClock.elapsedRealtime()
        tag = mapOfTag[event] ?: ""
        messageId = ""
        rawData = ""
    }

    constructor(parcel: Parcel) : this(parcel.readInt()) {
        traceTime = parcel.readLong()
        tag = parcel.readString() ?: ""
        messageId = parcel.readString() ?: ""
        data = SpeechMessageDataParcelHelper.readFromParcel(parcel)
        rawData = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.event)
        parcel.writeLong(traceTime)
        parcel.writeString(tag)
        parcel.writeString(messageId)
        SpeechMessageDataParcelHelper.writeToParcel(data, parcel, flags)
        parcel.writeString(rawData)
    }

    override fun toString(): String {
            return "SpeechMessage(tag='$tag', messageId='$messageId', data=$data, rawData='$rawData')"
    }


    /**
     * elapsedRealtime is a monotonic clock counted from boot, so traceTime suits measuring
     * intervals, not wall-clock time.
     */
    fun updateTime() {
        this.traceTime = SystemClock.elapsedRealtime()
    }

    fun reset(event: Int): SpeechMessage {
        this.event = event
        traceTime = SystemClock.elapsedRealtime()
        tag = mapOfTag[event] ?: ""
        messageId = ""
        data = null
        rawData = ""
        return this
    }

    companion object CREATOR : Parcelable.Creator<SpeechMessage> {
        override fun createFromParcel(parcel: Parcel): SpeechMessage {
            return SpeechMessage(parcel)
        }

        override fun newArray(size: Int): Array<SpeechMessage?> {
            return arrayOfNulls(size)
        }
    }
}
