/*
 * Teaches the six basic parameter types to read from and write to an Android Bundle. For each
 * type, registerConverters attaches a parser and a builder keyed by Bundle::class.java. Each
 * parser returns null when the key is absent and otherwise reads the stored value. Each builder
 * writes the value under the key and returns the same Bundle through apply. A Bundle filled by a
 * builder can therefore be read back by the matching parser.
 */
package com.bytedance.ies.bullet.service.uri.parts

import android.os.Bundle
import com.bytedance.ies.bullet.service.schema.param.ParamTypes

object BundleConverters {
fun registerConverters() {
    ParamTypes.booleanType.apply {
        // A string value counts as true only when it is "1"
        registerParser(Bundle::class.java) { param, key ->
            if (param.containsKey(key)) param.getString(key)?.let { it == "1" } ?: param.getBoolean(key) else null
        }
        // A null or non-Boolean value fails the cast with ClassCastException.
        registerBuilder(Bundle::class.java) { param, key, value ->
            param.apply { putBoolean(key, value as Boolean) }
        }
    }
    ParamTypes.intType.apply {
        registerParser(Bundle::class.java) { param, key ->
            if (param.containsKey(key)) param.getInt(key) else null
        }
        // Any Number is accepted and narrowed with toInt, so a Double of 2.9 is stored as 2; a
        // non-Number value fails the cast.
        registerBuilder(Bundle::class.java) { param, key, value ->
            param.apply { putInt(key, (value as Number).toInt()) }
        }
    }
    ParamTypes.longType.apply {
        // A numeric string is parsed first, otherwise the stored long is used
        registerParser(Bundle::class.java) { param, key ->
            if (param.containsKey(key)) param.getString(key)?.toLongOrNull() ?: param.getLong(key) else null
        }
        registerBuilder(Bundle::class.java) { param, key, value ->
            param.apply { putLong(key, (value as Number).toLong()) }
        }
    }
    ParamTypes.floatType.apply {
        registerParser(Bundle::class.java) { param, key ->
            if (param.containsKey(key)) param.getFloat(key) else null
        }
        registerBuilder(Bundle::class.java) { param, key, value ->
            param.apply { putFloat(key, (value as Number).toFloat()) }
        }
    }
    ParamTypes.doubleType.apply {
        registerParser(Bundle::class.java) { param, key ->
            if (param.containsKey(key)) param.getDouble(key) else null
        }
        registerBuilder(Bundle::class.java) { param, key, value ->
            param.apply { putDouble(key, (value as Number).toDouble()) }
        }
    }
    ParamTypes.stringType.apply {
        registerParser(Bundle::class.java) { param, key ->
            if (param.containsKey(key)) param.getString(key) else null
        }
        // The value may be null; the key then exists with a null entry, so the parser above finds
        // the key and still returns null.
        registerBuilder(Bundle::class.java) { param, key, value ->
            param.apply { putString(key, value as String?) }
        }
    }
}
}
