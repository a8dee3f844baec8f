/*
 * Describes one method for a method list, where equality and hashing use only name and argument
 * type and ignore returnType, so sets and distinct() keep one entry per signature.
 */
package com.bytedance.tools.wrangler.model

import java.lang.reflect.Method

/**
 * A view method with at most one simple argument. Equal by name and argument type, so an override
 * seen in a subclass hides the superclass one; the reflective [method] is not serialized.
 */
class MethodInfo {
    var name: String = ""
    var returnType: String = ""
    var argType: String = ""
    /**
     * Reading it before it is assigned throws.
     */
    @Transient
    lateinit var method: Method

    override fun equals(other: Any?): Boolean =
        other is MethodInfo && other.name == name && other.argType == argType

    override fun hashCode(): Int = name.hashCode() * 31 + argType.hashCode()
}
