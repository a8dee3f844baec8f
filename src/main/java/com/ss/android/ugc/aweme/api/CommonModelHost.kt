/*
 * Declares what a model must expose so that its extension fields can be filled on demand. It
 * exposes the store of values, the injector for each field, and a flag that tells whether the
 * defaults are already in.
 */
package com.ss.android.ugc.aweme.api

import com.ss.android.ugc.aweme.CommonModel

/**
 * A [CommonModel] that keeps its extension fields in a container, filled on first read by the
 * injector its factory names for the field (see ContainerAccess).
 */
interface CommonModelHost : CommonModel {
    /** Field name to value; a field whose injector gave null holds NullValue. */
    val container: MutableMap<String, Any>

    /** Field name to the injector that makes its first value. */
    val commonModelFactory: Map<String, FieldInjector>

    fun isDefaultsFilled(): Boolean

    fun markDefaultsFilled()
}

/** Makes the first value of one container field of a model. */
fun interface FieldInjector {
    fun inject(model: CommonModel, fieldName: String): Any?
}
