/*
 * Lists the recognition languages and parcels each constant by its name string rather than its
 * ordinal.
 */
package com.q.speech.api.engine

import android.os.Parcel
import android.os.Parcelable

enum class CaptLanguageType : Parcelable {
    CHN, ENG;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    class LanguageTypeCreator : Parcelable.Creator<CaptLanguageType> {
        /**
         * Rebuilds the constant with valueOf on the stored name, so a missing or unknown name
         * throws instead of falling back to a default.
         */
        override fun createFromParcel(buffer: Parcel): CaptLanguageType {
            return valueOf(buffer.readString()!!)
        }

        override fun newArray(size: Int): Array<CaptLanguageType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaptLanguageType> = LanguageTypeCreator()
    }
}
