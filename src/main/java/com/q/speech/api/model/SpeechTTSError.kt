/*
 * Pairs a TTS id with a SpeechError and parcels them as the id string followed by the error's own
 * fields, which CREATOR reads by delegating to SpeechError.CREATOR on the same parcel.
 */
package com.q.speech.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * @Description: TTS合成错误类
 */
@Keep
data class SpeechTTSError(
    var ttsId: String = "",
    var error: SpeechError
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpeechTTSError> {
            override fun createFromParcel(parcel: Parcel): SpeechTTSError {
                val ttsId = parcel.readString()!!
                val error = SpeechError.CREATOR.createFromParcel(parcel)
                return SpeechTTSError(ttsId, error)
            }

            override fun newArray(size: Int): Array<SpeechTTSError?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ttsId)
        // The error is written inline with no type header, so the reader must know that a
        // SpeechError follows the id.
        error.writeToParcel(parcel, 0)
    }
}
