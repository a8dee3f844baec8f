/*
 * Serializable, Gson-annotated value pair of a reward percent and a profit text, compared and
 * hashed by both fields.
 */
package com.ss.android.ugc.aweme.discover.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ShareReward(
        @SerializedName("reward_consume_percent")
        private val rewardConsumePercent: Int? = null,
        @SerializedName("highest_profit")
        private val highestProfit: String? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareReward) return false
        if (rewardConsumePercent != other.rewardConsumePercent) return false
        if (highestProfit != other.highestProfit) return false
        return true
    }

    /**
     * Null fields count as 0, which matches equals treating two nulls as equal; example: percent 5
     * and no profit text give 31 * 5 + 0 = 155.
     */
    override fun hashCode(): Int {
        var result = rewardConsumePercent ?: 0
        result = 31 * result + (highestProfit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "ShareReward(rewardConsumePercent=$rewardConsumePercent, highestProfit=$highestProfit)"

}
