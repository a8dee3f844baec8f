package com.ss.android.ugc.aweme.utils

import android.os.Bundle

/** Builds a Bundle in one chain: BundleBuilder.newBuilder().putString(k, v).build(). */
class BundleBuilder private constructor() {

    private val bundle = Bundle()

    fun putString(key: String, value: String?): BundleBuilder {
        bundle.putString(key, value)
        return this
    }

    fun build(): Bundle = bundle

    companion object {
        @JvmStatic
        fun newBuilder() = BundleBuilder()
    }
}
