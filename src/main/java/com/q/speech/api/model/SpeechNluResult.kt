/*
 * Carries an NLU result across processes: input text, source and cloud TTS flags, a string map
 * payload and an optional protobuf response. writeToParcel writes the text, the two flags as ints,
 * the map size followed by alternating keys and values, then the response as a Serializable;
 * CREATOR reads them back in the same order.
 */
package com.q.speech.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk

/**
 * @Description: 引擎nlu输出数据封装类
 */
@Keep
data class SpeechNluResult(
        val inputText: String,
        val isFromSpeech: Boolean,
        val useCloudTts: Boolean = false,
        var payload: Map<String, String> = emptyMap(),
        val nluResponse: PB_QuerySdk.QueryNlpResp?
) : Parcelable, ISpeechData {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpeechNluResult> {
            override fun createFromParcel(parcel: Parcel): SpeechNluResult {
                val inputText = parcel.readString()!!
                val isFromSpeech = parcel.readInt() != 0
                val useCloudTts = parcel.readInt() != 0
                val payload = mutableMapOf<String, String>()
                // The count drives the loop: a size of 2 reads four strings as key, value, key,
                // value. A null key or value read back becomes an empty string.
                var payloadSize = parcel.readInt()
                while (payloadSize != 0) {
                    payload[parcel.readString() ?: ""] = parcel.readString() ?: ""
                    payloadSize--
                }
                // readSerializable returns null when null was written, so a missing response
                // survives the round trip.
                val nluResponse = parcel.readSerializable() as PB_QuerySdk.QueryNlpResp?
                return SpeechNluResult(inputText, isFromSpeech, useCloudTts, payload, nluResponse)
            }

            override fun newArray(size: Int): Array<SpeechNluResult?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inputText)
        parcel.writeInt(if (this.isFromSpeech) 1 else 0)
        parcel.writeInt(if (this.useCloudTts) 1 else 0)
        parcel.writeInt(payload.size)
        for (entry in payload) {
            parcel.writeString(entry.key)
            parcel.writeString(entry.value)
        }
        parcel.writeSerializable(nluResponse)
    }
}
