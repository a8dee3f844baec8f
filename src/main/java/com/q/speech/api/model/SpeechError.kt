/*
 * Parcels an error code, message and request id: writeToParcel writes int, string, string, and
 * CREATOR reads the same three in that order. SpeechTTSError embeds this same layout inside its
 * own parcel.
 */
package com.q.speech.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * @Description: 异常类
 */
@Keep
data class SpeechError(
    val code: Int = 0,
    val msg: String = "",
    val reqId: String = ""
): Parcelable, ISpeechData {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpeechError> {
            override fun createFromParcel(parcel: Parcel): SpeechError {
                val code = parcel.readInt()
                // Both string reads assert non-null with !!, which holds for data written by
                // writeToParcel because msg and reqId are non-null strings.
                val msg = parcel.readString()!!
                val reqId = parcel.readString()!!
                return SpeechError(code, msg, reqId)
            }

            override fun newArray(size: Int): Array<SpeechError?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(msg)
        parcel.writeString(reqId)
    }
}
