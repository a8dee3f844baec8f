/*
 * Holds one engine message as a type code, an optional byte payload with its length, and a
 * timestamp. hashCode mixes all four fields with multiplier 31, hashing the payload by its
 * contents and using 0 for null, and toString prints the payload bytes.
 */
package com.q.speech.engine.base

internal class BaseLabMessage(var type: Int, var data: ByteArray?, var length: Int, var timestamp: Long) {

    override fun equals(other: Any?): Boolean {
        return this === other ||
                (other is BaseLabMessage
                        && this.type == other.type
                        && this.data == other.data
                        && this.length == other.length
                        && this.timestamp == other.timestamp)
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (data?.contentHashCode() ?: 0)
        result = 31 * result + length
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString() = "BaseLabMessage(" +
            "type=$type, " +
            "data=${data.contentToString()}, " +
            "len=$length, " +
            "time=$timestamp" +
            ")"
}
