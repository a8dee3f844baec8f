/*
 * Bundles the language, audio source, output directory, timeout and streaming flag for one
 * recognition session as a Parcelable, so it can be passed through a Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in the same order. The CREATOR companion routes
 * unparceling to that constructor.
 */
package com.q.speech.api.engine

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CaptConfig(
    val languageType: CaptLanguageType,             //识别语言
    val sourceType: CaptSourceType,                 //输入音频源类型
    val fileDir: String,                            //输出文件地址
    val timeoutMills: Long,
    val isCallbackStreaming: Boolean = false
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null enum or string from
     * the parcel makes the non-null assertion throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CaptLanguageType::class.java.classLoader)!!,
        parcel.readParcelable(CaptSourceType::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(languageType, flags)
        parcel.writeParcelable(sourceType, flags)
        parcel.writeString(fileDir)
        parcel.writeLong(timeoutMills)
        // The flag is stored as a byte, 1 for true and 0 for false, and the constructor treats any
        // nonzero byte as true.
        parcel.writeByte(if (isCallbackStreaming) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CaptConfig> {
        override fun createFromParcel(parcel: Parcel): CaptConfig {
            return CaptConfig(parcel)
        }

        override fun newArray(size: Int): Array<CaptConfig?> {
            return arrayOfNulls(size)
        }
    }
}
