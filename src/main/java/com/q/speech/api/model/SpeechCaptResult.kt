/*
 * Models a speech scoring result: request id, status code, message, version, per-word accuracy
 * details, overall scores and extra request info. Each class flattens itself into a Parcel in a
 * fixed field order, and its CREATOR reads that order back. The outer class writes its scalar
 * fields, then a count followed by each detail, then the score and addition objects inline. Every
 * nested read must therefore consume exactly what the matching nested write produced, or all later
 * fields shift.
 */
package com.q.speech.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Fields that
 * are never set start as empty strings, zero, an empty list or default nested objects.
 */
@Keep
data class SpeechCaptResult(
    var reqid: String? = "",
    var code: Int = 0,
    var message: String? = "",
    var version: String? = "",
    var accuracy_details: List<AccuracyDetails> = emptyList(),
    var scores: CaptScore = CaptScore(),
    var addition: CaptAddition = CaptAddition()
):Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpeechCaptResult> {
            override fun createFromParcel(parcel: Parcel): SpeechCaptResult {
                // The read order must mirror writeToParcel: reqid, code, message, version, detail
                // count, the details, scores, then addition.
                return SpeechCaptResult(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { size ->
                        val list = mutableListOf<AccuracyDetails>()
                        repeat(size) {
                            list.add(AccuracyDetails.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    CaptScore.CREATOR.createFromParcel(parcel),
                    CaptAddition.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SpeechCaptResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument i is not used; the nested writes pass 0.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(reqid)
        parcel.writeInt(code)
        parcel.writeString(message)
        parcel.writeString(version)
        // The count goes before the elements so the reader knows how many details to read.
        parcel.writeInt(accuracy_details.size)
        accuracy_details.forEach {
            it.writeToParcel(parcel, 0)
        }
        scores.writeToParcel(parcel, 0)
        addition.writeToParcel(parcel, 0)
    }

    /**
     * Scores for one reference word. The parcel layout is a string, a double, two strings, then
     * three doubles, and CREATOR reads it in exactly that order.
     */
    @Keep
    data class AccuracyDetails(
        var ref_word: String? = "",
        var score: Double = 0.0,
        var ref_character: String? = "",
        var ref_pinyin: String? = "",
        var pinyin_score: Double = 0.0,
        var syllable_score:Double = 0.0,
        var tone_score:Double = 0.0
) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(parcel: Parcel, p1: Int) {
            parcel.writeString(ref_word)
            parcel.writeDouble(score)
            parcel.writeString(ref_character)
            parcel.writeString(ref_pinyin)
            parcel.writeDouble(pinyin_score)
            parcel.writeDouble(syllable_score)
            parcel.writeDouble(tone_score)
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AccuracyDetails> {
                override fun createFromParcel(parcel: Parcel): AccuracyDetails {
                    // The argument order matches the constructor's parameter order and the write
                    // order in writeToParcel.
                    return AccuracyDetails(
                        parcel.readString(),
                        parcel.readDouble(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble()
                    )
                }
                override fun newArray(size: Int): Array<AccuracyDetails?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Overall accuracy, fluency and integrity, written and read as three doubles in that order.
     */
    @Keep
    data class CaptScore(
        var accuracy: Double = 0.0,
        var fluency: Double = 0.0,
        var integrity: Double = 0.0
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CaptScore> {
                override fun createFromParcel(parcel: Parcel): CaptScore {
                    return CaptScore(
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<CaptScore?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, p1: Int) {
            parcel.writeDouble(accuracy)
            parcel.writeDouble(fluency)
            parcel.writeDouble(integrity)
        }
    }

    /**
     * The SerializedName annotation makes Gson bind the literal JSON key "req.request.core_type",
     * dots included, to core_type. Gson does not treat that key as a nested path.
     */
    @Keep
    data class CaptAddition(
        var audio_url: String? = "",
        @SerializedName("req.request.core_type")
        var core_type: String? = "",
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * writeString accepts null, and readString returns it, so a null audio_url or core_type
         * round-trips as null.
         */
        override fun writeToParcel(parcel: Parcel, p1: Int) {
            parcel.writeString(audio_url)
            parcel.writeString(core_type)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CaptAddition> {
                override fun createFromParcel(parcel: Parcel): CaptAddition {
                    // The two strings are read in the same order they were written: audio_url,
                    // then core_type.
                    return CaptAddition(
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<CaptAddition?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
