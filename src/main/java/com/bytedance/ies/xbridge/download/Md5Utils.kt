/*
 * Computes the MD5 digest of a string and renders it as 32 lowercase hex characters. md5 turns the
 * text into UTF-8 bytes and passes them to md5Hex. Both layers catch any exception, print it and
 * return null instead of throwing.
 */
package com.bytedance.ies.xbridge.download

import java.security.MessageDigest

object Md5Utils {
    private val HEX_DIGITS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c',
        'd', 'e', 'f'
    )

    // Lowercase hex MD5 of the given bytes, or null on failure.
    private fun md5Hex(data: ByteArray): String? {
        var result: String? = null
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(data)
            val md5 = messageDigest.digest()

            // A 16-byte MD5 digest yields two hex characters per byte, so the output is 32
            // characters.
            val token = CharArray(16 * 2)
            var j = 0
            for (i in 0..15) {
                val byte0 = md5[i]
                // toInt sign-extends, so the mask is needed; byte 0xA3 (-93) gives 0xa from its
                // high nibble, then 3 from its low nibble, producing "a3".
                token[j++] = HEX_DIGITS[byte0.toInt().ushr(4) and 0xf]
                token[j++] = HEX_DIGITS[byte0.toInt() and 0xf]
            }
            result = String(token)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun md5(text: String): String? {
        var result: String? = null
        try {
            result = md5Hex(text.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }
}
