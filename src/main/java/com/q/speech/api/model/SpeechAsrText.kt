/*
 * Holds one speech recognition result (text, pinyin, first-word flag and final flag) as a
 * Parcelable. writeToParcel writes the four fields in a fixed order, and CREATOR reads them back
 * in that same order, with each boolean stored as the int 1 or 0.
 */
package com.q.speech.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 识别结果
 */
@Keep
data class SpeechAsrText(
    val text: String,
    val pinyin: String,
    var isFirstWord: Boolean = false,
    val isFinal: Boolean
) : Parcelable, ISpeechData {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpeechAsrText> {
            override fun createFromParcel(parcel: Parcel): SpeechAsrText {
                // The !! throws if a string slot holds null; the non-null text and pinyin
                // properties keep writers from putting null there.
                return SpeechAsrText(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SpeechAsrText?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(pinyin)
        parcel.writeInt(if (isFirstWord) 1 else 0)
        parcel.writeInt(if (isFinal) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }


}
