/*
 * Lists the audio input sources for recognition and parcels each constant by its name.
 */
package com.q.speech.api.engine

import android.os.Parcel
import android.os.Parcelable

enum class CaptSourceType : Parcelable {
    FILE, STREAM, MIC;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    class SourceTypeCreator : Parcelable.Creator<CaptSourceType> {
        override fun createFromParcel(buffer: Parcel): CaptSourceType {
            // valueOf throws for a name that is not in this enum, so renaming a constant breaks
            // parcels written with the old name.
            return valueOf(buffer.readString()!!)
        }

        override fun newArray(size: Int): Array<CaptSourceType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaptSourceType> = SourceTypeCreator()
    }
}
