/*
 * Carries three nullable Long prices. A key missing from the JSON leaves its field null, which is
 * different from an explicit 0.
 */
package com.ss.android.ugc.aweme.feed.model.e

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PriceInfo : Serializable {
    @SerializedName("min_price")
    private var minPrice: Long? = null
    @SerializedName("max_price")
    private var maxPrice: Long? = null
    @SerializedName("market_price")
    private var marketPrice: Long? = null
}
