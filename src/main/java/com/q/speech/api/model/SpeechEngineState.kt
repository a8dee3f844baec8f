/*
 * Holds two engine flags, running and wake-up enabled, and parcels them as two ints in a fixed
 * order that CREATOR reads back in the same order.
 */
package com.q.speech.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * @Description: 引擎状态
 */
@Keep
data class SpeechEngineState(
    var isEngineRunning: Boolean = false,
    var isWakeUpEnable: Boolean = false
) : Parcelable, ISpeechData {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpeechEngineState> {
            override fun createFromParcel(parcel: Parcel): SpeechEngineState {
                // Any nonzero int reads as true; writeToParcel only writes 1 or 0, so for example
                // the pair true, false travels as 1, 0 and comes back unchanged.
                val isEngineRunning = parcel.readInt() != 0
                val isWakeUpEnable = parcel.readInt() != 0
                return SpeechEngineState(isEngineRunning, isWakeUpEnable)
            }

            override fun newArray(size: Int): Array<SpeechEngineState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEngineRunning) 1 else 0)
        parcel.writeInt(if (isWakeUpEnable) 1 else 0)
    }


}
