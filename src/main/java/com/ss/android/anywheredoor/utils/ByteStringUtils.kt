/*
 * Converts between strings and okio ByteStrings, using UTF-8 in both directions.
 */
package com.ss.android.anywheredoor.utils

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

object ByteStringUtils {
    @JvmStatic
    fun stringToByteString(text: String): ByteString = text.encodeUtf8()

    @JvmStatic
    fun byteStringToString(bytes: ByteString): String = bytes.utf8()
}
