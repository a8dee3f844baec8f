/*
 * Fills one Bundle through chained puts, each writing into the builder's Bundle and returning the
 * builder.
 */
package com.ss.android.ugc.aweme.utils

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** Builds a Bundle in one chain: BundleBuilder.newBuilder().putString(k, v).build(). */
class BundleBuilder private constructor() {

    private val bundle = Bundle()

    fun putString(key: String, value: String?): BundleBuilder {
        bundle.putString(key, value)
        return this
    }

    fun putStringArray(key: String, value: Array<String>?): BundleBuilder {
        bundle.putStringArray(key, value)
        return this
    }

    fun putParcelable(key: String, value: Parcelable?): BundleBuilder {
        bundle.putParcelable(key, value)
        return this
    }

    fun putSerializable(key: String, value: Serializable?): BundleBuilder {
        bundle.putSerializable(key, value)
        return this
    }

    /**
     * Returns the builder's Bundle itself, not a copy, so later puts on this builder still change
     * it.
     */
    fun build(): Bundle = bundle

    companion object {
        /**
         * JvmStatic lets Java call BundleBuilder.newBuilder() directly; since the constructor is
         * private, this is the only way to get a builder.
         */
        @JvmStatic
        fun newBuilder() = BundleBuilder()
    }
}
