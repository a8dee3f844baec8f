package com.bytedance.sdk.bridge.core.util

import org.json.JSONArray
import org.json.JSONObject

internal object JsonUtils {
    /**
     * 核心功能：返回 json 对应 key 下的 long 值
     * 实现思路：针对 jsonObject 为空与 long 型可能为 0 的情况做特化处理
     * 注意事项：因为 long 基本数据类型可能值为 0，父类调用时建议使用封装过的 Long 类型，防止出现歧义
     *
     * @param json jsonObject
     * @param key 键值
     * @param defaultValue 默认值
     * @return 对应 key 的值
     */
    fun optLong(json: JSONObject?, key: String, defaultValue: Any): Long {
        if (json == null) {
            // The default must be a Long, or this cast throws ClassCastException.
            return defaultValue as Long
        }
        // optString gives an empty string for a missing key, which then fails to parse and falls
        // back to the default.
        val longString: String = json.optString(key)
        var longValue = defaultValue as Long
        try {
            // Parses the value as text, so a numeric string such as "42" is accepted as well as a
            // number.
            longValue = java.lang.Long.valueOf(longString)
        } catch (e: NumberFormatException) {
        }
        return longValue
    }

    /**
     * 核心功能：处理不规范参数
     * 实现思路：处理规则->处理非json参数->容错处理
     *
     * @param json json 数据
     * @param key 对象名
     * @return json 对象
     */
    fun optJsonObject(json: JSONObject?, key: String): JSONObject {
        if (json == null) {
            return JSONObject()
        }
        //规则为@params
        if ("__all_params__" == key) {
            return json
        }
        // A missing key or a non-object value, such as an unparsed JSON string, yields an empty
        // object, never null.
        try {
            //对应规范参数
            val returnJson: JSONObject? = json.optJSONObject(key)
            if (returnJson != null) {
                return returnJson
            }
        } catch (e: Exception) {
            //do nothing here
        }

        //其他情况default - 例如 fe 下发未序列化json 串
        return JSONObject()
    }

    /**
     * 核心功能：处理不规范参数
     * 实现思路：处理规则->非json参数
     */
    fun optJsonArray(json: JSONObject?, key: String): JSONArray {
        if (json == null) {
            return JSONArray()
        }
        // A missing key or a non-array value yields an empty array, never null.
        try {
            //对应规范参数
            val returnJson: JSONArray? = json.optJSONArray(key)
            if (returnJson != null) {
                return returnJson
            }
        } catch (e: Exception) { //do nothing here
        }

        //其他情况default - 例如 fe 下发未序列化json 串
        return JSONArray()
    }
}
