/*
 * Sorts reflected fields into simple and complex by the static modifier and the type name.
 */
package com.bytedance.tools.wrangler.action

import java.lang.reflect.Field
import java.lang.reflect.Modifier

private val simpleTypeNames = setOf(
        "int", "boolean", "byte", "float", "long", "double", "short", "char",
        "java.lang.String", "java.lang.CharSequence"
)

val simpleTypes: Set<String>
    get() = simpleTypeNames

fun isComplexField(field: Field): Boolean {
    // Static wins: a static int field is still complex, while an instance String field is simple.
    return Modifier.isStatic(field.modifiers) || !simpleTypeNames.contains(field.type.name)
}
