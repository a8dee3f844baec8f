/*
 * Holds an optional map of API parameters and turns it into a bridge result map, yielding null
 * when nothing is set.
 */
package com.bytedance.ies.xbridge.method.result

import com.bytedance.ies.xbridge.model.results.BaseModel

/**
 * api参数
 */
class ApiParams : BaseModel() {

    var apiParams: Map<String, Any>? = null

    override fun provideParamList(): List<String> {
        return listOf(
            "apiParams"
        )
    }

    companion object ApiParamsConverter {
        /**
         * Wraps the whole map under one key: apiParams {a=1} gives {apiParams={a=1}}, while a null
         * apiParams gives null rather than an empty map.
         */
        fun toMap(data: ApiParams): Map<String, Any>? {
            if (data.apiParams != null) {
                return mutableMapOf<String, Any>().apply {
                    data.apiParams?.let { put("apiParams", it) }
                }
            }
            return null
        }
    }

}
