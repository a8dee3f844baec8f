/*
 * Keeps parsers and builders in maps keyed by input class, so one parameter type can read from and
 * write to several kinds of input. A lookup for an unregistered class returns null, which callers
 * treat as "skip this input".
 */
package com.bytedance.ies.bullet.service.schema.param

class ParamTypeImpl<T>(val type: Class<T>) : ParamType<T> {

    /**
     * Entries are stored with erased generics, and the getters cast them back to the requested
     * signature.
     */
    private val parsers = mutableMapOf<Class<*>, Function2<*, String, *>>()

    private val builders = mutableMapOf<Class<*>, Function3<*, String, *, *>>()

    override fun <R> registerParser(inputType: Class<R>, parser: (R, String) -> T?) {
        // Registering again for the same class replaces the earlier parser.
        parsers[inputType] = parser
    }

    override fun <R> getParser(inputType: Class<R>): ((R, String) -> T?)? {
        // A missing entry yields null, and runCatching also turns any exception from the cast into
        // null.
        return runCatching {
            parsers[inputType] as ((R, String) -> T?)?
        }.getOrNull()
    }

    override fun <R> registerBuilder(inputType: Class<R>, builder: (R, String, T) -> R) {
        builders[inputType] = builder
    }

    override fun <R> getBuilder(inputType: Class<R>): ((R, String, T) -> R)? {
        return runCatching {
            builders[inputType] as ((R, String, T) -> R)?
        }.getOrNull()
    }

    override fun toString(): String {
        return "ParamType: ${type.canonicalName}"
    }
}
