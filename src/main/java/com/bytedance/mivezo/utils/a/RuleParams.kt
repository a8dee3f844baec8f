/*
 * Collects string event parameters into a map, passing each value through a Rule that normalises
 * it before storing. By default an empty value, null or the text "null" becomes an empty string.
 */
package com.bytedance.mivezo.utils.a

import android.text.TextUtils

class RuleParams private constructor() {

    private var values: MutableMap<String, String>? = HashMap()

    interface Rule {
        fun apply(key: String?): String

        companion object RuleSets {
            private val EMPTY_TO_BLANK = object : Rule {
                override fun apply(key: String?): String {
                    if (TextUtils.isEmpty(key) || "null" == key) {
                        return ""
                    }
                    return key!!
                }
            }

            private val ZERO_TO_BLANK = object : Rule {
                override fun apply(key: String?): String {
                    if (TextUtils.isEmpty(key) || "null" == key || "0" == key) {
                        return ""
                    }
                    return key!!
                }
            }

            fun getEmptyToBlank(): Rule {
                return EMPTY_TO_BLANK
            }
        }
    }

    fun put(key: String, value: Long?): RuleParams {
        // A null Long becomes the text "null", which the default rule then stores as "".
        return put(key, value.toString())
    }

    fun put(key: String, value: String?, rule: Rule = Rule.getEmptyToBlank()): RuleParams {
        val realValue = rule.apply(value)
        // A repeated key replaces the earlier value.
        values!![key] = realValue
        return this
    }

    /**
     * Returns the live map, not a copy, so later puts show through.
     */
    fun getParams(): MutableMap<String, String> {
        return values!!
    }

    companion object Factory {
        fun create(): RuleParams {
            return RuleParams()
        }
    }

}
