/*
 * Carries a wake-up notice across a Parcel: whether it came by voice, plus a text payload.
 */
package com.q.speech.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 模型：唤醒词
 */
@Keep
data class SpeechWakeUp(val byVoice: Boolean, val payload: String) : Parcelable, ISpeechData {
    override fun describeContents() = 0

    /**
     * Writes byVoice as 1 or 0, then payload. createFromParcel reads them in this order and maps
     * any non-zero int back to true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (byVoice) 1 else 0)
        parcel.writeString(payload)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpeechWakeUp> = object: Parcelable.Creator<SpeechWakeUp> {
            override fun createFromParcel(parcel: Parcel): SpeechWakeUp {
                return SpeechWakeUp(parcel.readInt() != 0, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SpeechWakeUp?> {
                return arrayOfNulls(size)
            }

        }
    }
}
