/*
 * Holds one TTS event (content id, request id, text, and whether it came from a dialog) as a
 * mutable, parcelable record that can be reset for reuse. writeToParcel and CREATOR form a pair.
 * The writer emits three strings and then a boolean as an int. The reader consumes them in the
 * same order to rebuild the object.
 */
package com.q.speech.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 模型：TTS事件
 */
@Keep
data class SpeechTtsEvent(var contentId: String = "", var reqId: String = "", var content: String = "", var isFromDialog: Boolean = false) : Parcelable, ISpeechData {

    /**
     * Restores every field to its constructor default so one instance can be refilled.
     */
    fun clear() {
        contentId = ""
        reqId = ""
        content = ""
        isFromDialog = false
    }

    override fun toString(): String {
        return "contentId: " + contentId + ", reqId: " + reqId + ", content = " + content + ", isFromDialog = " + isFromDialog
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SpeechTtsEvent) {
            return false
        }

        return contentId == other.contentId && reqId == other.reqId && content == other.content
                && isFromDialog == other.isFromDialog
    }

    /**
     * Combines the same four fields that equals compares, as ((contentId*31 + reqId)*31 +
     * content)*31 plus 1 or 0 for isFromDialog, so equal events hash alike.
     */
    override fun hashCode(): Int {
        var result = contentId.hashCode()
        result = 31 * result + reqId.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + if (isFromDialog) 1 else 0
        return result
    }

    /**
     * Field order here must match createFromParcel. The strings written here are non-null
     * properties, which the !! reads in createFromParcel rely on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.contentId)
        parcel.writeString(this.reqId)
        parcel.writeString(this.content)
        parcel.writeInt(if (isFromDialog) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SpeechTtsEvent> = object : Parcelable.Creator<SpeechTtsEvent> {
            override fun createFromParcel(parcel: Parcel): SpeechTtsEvent {
                return SpeechTtsEvent(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SpeechTtsEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
