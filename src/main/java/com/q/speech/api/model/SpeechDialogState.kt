/*
 * Moves a dialog state code and reason between processes as a Parcelable: writeToParcel writes the
 * int code then the reason, and CREATOR reads them back in that order, so both sides must change
 * together.
 */
package com.q.speech.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * @Description: 引擎对话状态
 */
@Keep
data class SpeechDialogState(val code: Int,
                             val reason: String = ""): Parcelable, ISpeechData {
    companion object {
        const val BEGIN = 0
        const val END = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<SpeechDialogState> {
            override fun createFromParcel(parcel: Parcel): SpeechDialogState {
                val code = parcel.readInt()
                // The !! throws if the parcel holds a null string at this slot.
                val msg = parcel.readString()!!
                return SpeechDialogState(code, msg)
            }

            override fun newArray(size: Int): Array<SpeechDialogState?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(reason)
    }
}
