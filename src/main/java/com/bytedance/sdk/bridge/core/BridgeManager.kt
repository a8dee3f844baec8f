/*
 * Routes a page's bridge call to a Java method found by reflection. register and unregister keep a
 * list of subscriber objects, each paired with a target. methodsOf scans each subscriber class
 * once for methods carrying the c_2 annotation and caches the resulting table per class;
 * registerMethods can also fill that cache in advance. find searches the target's subscribers
 * first and the global ones after. resolve then builds the argument array from the call's JSON
 * payload, invokes the method and reports the outcome through the call context.
 */
package com.bytedance.sdk.bridge.core

import com.bytedance.sdk.bridge.context.BridgeCallContext
import com.bytedance.sdk.bridge.context.BridgeTarget
import com.bytedance.sdk.bridge.core.result.BridgeResult
import com.bytedance.sdk.bridge.core.util.BridgeHelper
import com.bytedance.sdk.bridge.core.util.LogUtils
import com.bytedance.sdk.bridge.host.BridgeError
import com.bytedance.sdk.bridge.model.BridgeInfo
import com.bytedance.sdk.bridge.model.BridgeMethod
import com.bytedance.sdk.bridge.model.BridgeMethodInfo
import com.bytedance.sdk.bridge.registry.BridgeRegistry
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the subscribers (objects with annotated bridge methods, com.bytedance.sdk.bridge.a.c_2),
 * each for one target (a web view) or for all (the default target), and runs a page's call on
 * the method of its name: the call's target's subscribers first, then the global ones.
 */
object BridgeManager : BridgeRegistry {

    /**
     * Pairs one subscriber with the target it answers for; BridgeHelper.registry stands for every
     * target.
     */
    private class Subscription(val subscriber: Any, val target: BridgeTarget)

    /**
     * Copy-on-write, so find and resolve iterate a stable snapshot while other threads register or
     * unregister.
     */
    private val subscriptions = CopyOnWriteArrayList<Subscription>()
    /**
     * Keyed by class, so two subscribers of the same class share one reflection scan.
     */
    private val methodTables = ConcurrentHashMap<Class<*>, BridgeMethod>()

    /** Registers subscriber's bridge methods for target (every target when null). */
    fun register(subscriber: Any, target: BridgeTarget? = null) {
        val t = target ?: BridgeHelper.registry
        /**
         * An object is registered at most once per target. The subscriber is compared by identity
         * and the target by equals, so a fresh SystemWebView around the same WebView counts as the
         * same target.
         */
        if (subscriptions.none { it.subscriber === subscriber && it.target == t }) {
            subscriptions.add(Subscription(subscriber, t))
        }
    }

    /** Forgets every subscriber registered for target. */
    fun unregister(target: BridgeTarget) {
        // Matches by equals, so a newly made wrapper of a web view removes what an earlier wrapper
        // registered; global subscribers stay unless target is the registry itself.
        subscriptions.removeAll { it.target == target }
    }

    /**
     * Seeds the cache with prebuilt tables, which methodsOf then returns without scanning; a class
     * that is already present is overwritten.
     */
    override fun registerMethods(methods: Map<Class<*>, BridgeMethod>, namespace: String) {
        methodTables.putAll(methods)
    }

    /**
     * Only warms the cache and registers no subscriber, so no page call can reach these classes
     * until register is called.
     */
    override fun registerClasses(classes: Map<String, Class<*>>) {
        classes.values.forEach { methodsOf(it) }
    }

    /** The method a page calls by name (a namespaced name matches its last segment too), or null. */
    fun find(name: String, target: BridgeTarget?): BridgeInfo? {
        // Target-specific subscribers come first, so they shadow a global method of the same name;
        // with a null target only the global subscribers are searched.
        val ordered = subscriptions.filter { target != null && it.target == target } +
            subscriptions.filter { it.target == BridgeHelper.registry }
        for (s in ordered) {
            val table = methodsOf(s.subscriber.javaClass).methods
            // An exact name wins. Otherwise the first entry whose last segment equals name is
            // used, and when several entries qualify, the HashMap's iteration order decides which
            // one.
            val info = table[name] ?: table.values.firstOrNull { BridgeHelper.getLastSegment(it.name) == name }
            if (info != null) return BridgeInfo(s.subscriber, info)
        }
        return null
    }

    /**
     * Runs the call of context: the not-found answer when no method has its name; nothing when the
     * context's interceptors take the call; else the method with the page's params, answering
     * through the context. Returns the answer given at once (the default result when it comes later).
     */
    fun resolve(context: BridgeCallContext): BridgeResult {
        // The lookup runs again on every call, so a subscriber registered or removed in the
        // meantime is taken into account.
        val info = find(context.getBridgeName(), context.getTarget())
        if (info == null) {
            val notFound = context.createNotFoundResult()
            context.reportResult(notFound)
            return notFound
        }
        // When dispatch returns true the context's interceptors own the call, and the method is
        // not invoked here.
        if (context.dispatch(info)) return BridgeResult.Factory.default
        // A call without a payload is treated as an empty object: required parameters then fail
        // and optional ones take their defaults.
        val payload = context.originInfo.payload ?: JSONObject()
        val args = arrayOfNulls<Any>(info.bridgeMethodInfo.params.size)
        info.bridgeMethodInfo.params.forEachIndexed { i, p ->
            if (p.isContext) {
                args[i] = context
            } else {
                // A required parameter with no name can never be satisfied, so it always fails
                // here. The first missing parameter stops the loop before the method runs, giving
                // for example "url is required".
                if (p.required && (p.name == null || !payload.has(p.name))) {
                    val error = BridgeResult.Factory.create(BridgeError.PARAMS_ERROR, "${p.name} is required")
                    context.reportResult(error)
                    return error
                }
                args[i] = valueOf(payload, p)
            }
        }
        return try {
            // The spread fills the parameters in declared order, with the subscriber as the
            // receiver.
            val returned = info.bridgeMethodInfo.method.invoke(info.subscriber, *args)
            // Only a BridgeResult return value is reported here. Any other return, including null
            // or Unit, leaves the answer to the method through the context, and the caller gets
            // the default result.
            if (returned is BridgeResult) {
                context.reportResult(returned)
                returned
            } else BridgeResult.Factory.default
        } catch (e: InvocationTargetException) {
            LogUtils.log("BridgeManager", "${context.getBridgeName()} failed: ${e.targetException}")
            BridgeResult.Factory.create(BridgeError.INVOKE_ERROR, e.targetException.toString()).also { context.reportResult(it) }
        }
    }

    /**
     * Converts one payload entry to the parameter's Java type. An absent key yields the annotation
     * default parsed to that type, and a default that doesn't parse yields zero. For example, an
     * Int parameter with a missing key and default "15" gets 15, while default "abc" gets 0.
     */
    private fun valueOf(payload: JSONObject, p: BridgeMethodInfo.ParamInfo): Any? {
        val key = p.name ?: return null
        val has = payload.has(key)
        // A missing default acts as the empty string, so numbers fall back to 0, booleans to false
        // and strings to "".
        val def = p.defaultValue.orEmpty()
        return when (p.type) {
            String::class.java -> if (has) payload.optString(key) else def
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> if (has) payload.optInt(key) else def.toIntOrNull() ?: 0
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> if (has) payload.optLong(key) else def.toLongOrNull() ?: 0L
            Double::class.javaPrimitiveType, Double::class.javaObjectType -> if (has) payload.optDouble(key) else def.toDoubleOrNull() ?: 0.0
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> if (has) payload.optDouble(key).toFloat() else def.toFloatOrNull() ?: 0f
            // Read as an Int and then narrowed, so out-of-range values wrap: 70000 becomes 4464.
            Short::class.javaPrimitiveType, Short::class.javaObjectType -> if (has) payload.optInt(key).toShort() else def.toShortOrNull() ?: 0.toShort()
            // Kotlin's toBoolean is true only for "true" in any letter case; every other default
            // text gives false.
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> if (has) payload.optBoolean(key) else def.toBoolean()
            // JSON parameters have no default: an absent key passes null, and so does a present
            // value of the other JSON kind.
            JSONObject::class.java -> if (has) payload.optJSONObject(key) else null
            JSONArray::class.java -> if (has) payload.optJSONArray(key) else null
            else -> payload.opt(key)
        }
    }

    /** The annotated bridge methods of cls, read once. */
    private fun methodsOf(cls: Class<*>): BridgeMethod = methodTables.getOrPut(cls) {
        // On a ConcurrentHashMap, getOrPut may scan a class twice when two threads miss at once,
        // but only the first table is stored and both callers receive it.
        val methods = HashMap<String, BridgeMethodInfo>()
        // getMethods lists public methods, inherited ones included; no other method is ever
        // callable from a page.
        for (m in cls.methods) {
            val ann = m.getAnnotation(com.bytedance.sdk.bridge.a.c_2::class.java) ?: continue
            val params = m.parameterTypes.mapIndexed { i, type ->
                val anns = m.parameterAnnotations[i]
                val param = anns.filterIsInstance<com.bytedance.sdk.bridge.a.f>().firstOrNull()
                val isContext = anns.any { it is com.bytedance.sdk.bridge.a.b_2 }
                // The f annotation supplies the page key, the default text and the required flag,
                // in that order. A parameter with neither annotation gets a null name and
                // therefore receives null.
                BridgeMethodInfo.ParamInfo(type, param?.a, param?.g, param?.h ?: false, isContext)
            }
            // Two methods with the same name collide, and getMethods has no fixed order, so which
            // one stays isn't fixed.
            methods[ann.a] = BridgeMethodInfo(m, ann.a, ann.b, ann.c, params)
        }
        BridgeMethod(methods)
    }
}
