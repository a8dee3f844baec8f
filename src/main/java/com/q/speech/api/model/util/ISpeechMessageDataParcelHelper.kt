package com.q.speech.api.model.util

import android.os.Parcel

import androidx.annotation.Keep

/**
 * Parcelable 自定义类型读写助手接口
 */
@Keep
interface ISpeechMessageDataParcelHelper {
    /**
     * 将自定义类型写入 Parcel
     */
    fun writeToParcel(obj: Any?, dest: Parcel, flags: Int)

    /**
     * 将自定义类型从 Parcel 读出
     */
    fun readFromParcel(parcel: Parcel): Any?
}
