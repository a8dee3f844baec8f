/*
 * Pairs a channel with a bundle path and a validity flag. The public getters return null when the
 * flag is false, while equality, hashing and text output still use the raw values.
 */
package com.bytedance.ies.bullet.service.base

class ChannelBundle constructor(
    private val rawChannel: String,
    private val rawBundlePath: String,
    private val valid: Boolean
) {

    /**
     * Null when invalid, e.g. ChannelBundle("a", "b", false).channel is null.
     */
    val channel: String?
        get() = if (valid) rawChannel else null

    val bundlePath: String?
        get() = if (valid) rawBundlePath else null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChannelBundle) return false

        if (rawChannel != other.rawChannel) return false
        if (rawBundlePath != other.rawBundlePath) return false
        if (valid != other.valid) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = rawChannel.hashCode()
        result = 31 * result + rawBundlePath.hashCode()
        result = 31 * result + (if (valid) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ChannelBundleModel(" +
            "channel=$rawChannel, " +
            "bundlePath=$rawBundlePath, " +
            "valid=$valid" +
            ")"
    }
}
