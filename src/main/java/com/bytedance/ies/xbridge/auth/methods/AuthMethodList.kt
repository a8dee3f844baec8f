/*
 * Describes, for each bridge method name, the auth type it needs. toMap turns this into nested
 * maps: one key, methodList, whose value maps each method name to a map holding its authType.
 */
package com.bytedance.ies.xbridge.auth.methods

import com.bytedance.ies.xbridge.model.results.BaseModel

class AuthMethodList : BaseModel() {

    var methods: Map<String, MethodAuth>? = null

    class MethodAuth {
        var authType: String? = null
    }

    override fun getParamNames(): List<String> {
        return listOf<String>("methodList")
    }

    companion object Converter {

        fun toMap(data: AuthMethodList): Map<String, Any?> {
            return LinkedHashMap<String, Any?>().also { map ->
                val methodMap = LinkedHashMap<String, Any?>()
                data.methods?.let {
                    for ((key, methodAuth) in it) {
                        val mAuthMap = LinkedHashMap<String, Any?>()
                        mAuthMap["authType"] = methodAuth.authType
                        methodMap[key] = mAuthMap
                    }
                }
                // The methodList key is written even when methods is null, so callers always
                // receive it, possibly as an empty map.
                map["methodList"] = methodMap
            }
        }
    }
}
