/*
 * Reads and writes a model's fields through its host container, creating missing values from the
 * model's factory of injectors. getField fills one key on demand, while fillDefaults fills every
 * factory key once per model, and getContainer runs it before handing the map out. Null is stored
 * as NullValue, so a key that was injected as null is not injected again. copyUpdates depends on
 * both containers being filled this way to rewrite Transformer entries.
 */
package com.ss.android.ugc.aweme

import com.ss.android.ugc.aweme.api.CommonModelHost
import com.ss.android.ugc.aweme.transform.Transformer

object ContainerAccess {
    @JvmStatic
    fun <R> getField(model: CommonModel, fieldName: String): R? {
        if (model !is CommonModelHost) {
            throw IllegalStateException("${model.javaClass} is not a common model")
        }
        // On the first read of a key, a factory entry that yields null stores NullValue, so later
        // reads return null from the container.
        if (!model.container.containsKey(fieldName)) {
            val injector = model.commonModelFactory[fieldName]
                ?: throw IllegalStateException("There is no such key $fieldName in the factory, please check your model annotation")
            val value: Any? = injector.inject(model, fieldName)
            model.container[fieldName] = value ?: NullValue
            return value as R?
        } else {
            val v = model.container[fieldName]
            return if (v is NullValue) null else v as R
        }
    }

    @JvmStatic
    fun setField(model: CommonModel, fieldName: String, value: Any?) {
        if (model !is CommonModelHost) {
            throw IllegalStateException("${model.javaClass} is not a common model")
        }
        // Only keys that the factory declares can be written.
        if (model.commonModelFactory[fieldName] == null) {
            throw IllegalStateException("Only field injector can set value")
        }
        model.container[fieldName] = value ?: NullValue
    }

    private fun getContainer(model: CommonModel) : MutableMap<String, Any> {
        fillDefaults(model)
        return (model as CommonModelHost).container
    }

    private fun fillDefaults(model: CommonModel) {
        if (model !is CommonModelHost) {
            throw IllegalStateException("${model.javaClass} is not a common model")
        }
        // The defaults flag makes the factory loop run at most once, and keys already present keep
        // their values.
        if (model.isDefaultsFilled()) {
            return
        }
        val container = model.container
        for ((key, value) in model.commonModelFactory) {
            if (container.containsKey(key)) {
                continue
            }
            container[key] = value.inject(model, key) ?: NullValue
        }
        model.markDefaultsFilled()
    }

    @JvmStatic
    fun copyUpdates(source: CommonModel, updated: CommonModel) {
        val updatedContainer = getContainer(updated)
        val sourceContainer = getContainer(source)
        for ((key, value) in sourceContainer) {
            // Each Transformer stored in the source gets the updated model's value for the same
            // key, with NullValue passed as null, and its result replaces it.
            if (value is Transformer<*>) {
                setField(source,
                    key,
                    (value as Transformer<Any?>).transform(updatedContainer[key].takeIf { obj -> obj != NullValue })
                        ?: NullValue)
            }
        }
    }
}
