/*
 * Tests TypeCheckedInvoker. It turns a page's raw bridge data into the method's paramType through
 * an optional converter function. actualHandle then runs the method with the result and the test's
 * callback, and run collects the answers. Data that cannot become a Greeting ends in a
 * ClassCastException thrown from the call, with no answer given.
 */
package com.bytedance.ies.bullet.kit.web

import com.bytedance.ies.bullet.kit.bridge.BridgeMethod
import com.bytedance.ies.bullet.kit.bridge.actualHandle
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A typed bridge method run on a page's raw params: converted to its param type, then invoked. */
@RunWith(RobolectricTestRunner::class)
class TypeCheckedInvokerTest {

    /**
     * The default name lets Gson build a Greeting from JSON that has no fields.
     */
    class Greeting(val name: String = "")

    private val greet = object : BridgeMethod<Greeting, String> {
        override val paramType = Greeting::class.java
        override fun invoke(params: Greeting, callback: BridgeMethod.Callback<String>) =
            callback.onSuccess("hello " + params.name)
    }

    private val fromJson: (Any, Class<*>) -> Any? = { data, type ->
        runCatching { Gson().fromJson(data as String, type) }.getOrNull()
    }

    private fun run(data: Any, invoker: ((Any, Class<*>) -> Any?)?): List<String> {
        val answers = mutableListOf<String>()
        // What the invoker returns is handed straight to actualHandle together with the collecting
        // callback.
        greet.actualHandle(TypeCheckedInvoker(invoker, greet).invoke(data), object : BridgeMethod.Callback<String> {
            override fun onSuccess(output: String) { answers += output }
            override fun onError(code: Int, msg: String) { answers += "error $code" }
        })
        return answers
    }

    @Test
    fun paramsReachTheMethodAsItsTypeAndUnconvertibleOnesFailAtIt() {
        // A JSON object with a name reaches the method as a Greeting, and it answers once.
        assertEquals(listOf("hello Ann"), run("{\"name\":\"Ann\"}", fromJson))
        // data the invoker can't make a Greeting of (or no invoker) falls back to an empty map,
        // which fails where the method takes its params, unanswered
        assertTrue(runCatching { run("[1]", fromJson) }.exceptionOrNull() is ClassCastException)
        // With no converter at all, the same failure occurs.
        assertTrue(runCatching { run("{}", null) }.exceptionOrNull() is ClassCastException)
    }
}
