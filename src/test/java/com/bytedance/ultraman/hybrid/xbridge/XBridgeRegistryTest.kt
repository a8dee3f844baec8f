/*
 * Tests XBridgeRegistry's dispatch: registration at app start through BulletInitTask, x.canIUse,
 * x.getContainerID both directly and through the xx proxy, x.publishEvent into EventCenter, and
 * the not-found answer. The call helper reads the answer right after XBridgeRegistry.call returns,
 * with no looper idling, so it needs these methods to answer synchronously; otherwise its !! fails
 * the test. Answers are maps whose code is 1 on success, 0 on failure, -3 for unreadable params
 * and CODE_NOT_FOUND for methods unknown to the container type.
 */
package com.bytedance.ultraman.hybrid.xbridge

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.XObject
import com.bytedance.ies.xbridge.contract.Identifiable
import com.bytedance.ies.xbridge.event.EventCenter
import com.bytedance.ies.xbridge.event.EventSubscriber
import com.bytedance.ies.xbridge.model.context.ContextHolder
import com.bytedance.ultraman.hybrid.xbridge.registry.XBridgeRegistry
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.bytedance.lego.init.InitScheduler
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue

@RunWith(RobolectricTestRunner::class)
class XBridgeRegistryTest {

    private fun call(name: String, params: JSONObject, holder: ContextHolder = ContextHolder(),
                     type: BridgeType = BridgeType.WEB): Map<String, Any?> {
        var answer: Map<String, Any?>? = null
        XBridgeRegistry.call(name, params, type, holder, object : XBridge.Callback2 {
            override fun onResult(result: Map<String, Any?>) {
                answer = result
            }
        })
        return answer!!
    }

    @Test
    fun appStartRegistersTheBridgesThroughBulletInitTask() {
        // Getting the application makes Robolectric create it, which runs the start-up tasks whose
        // record is checked next.
        RuntimeEnvironment.getApplication()
        assertTrue(InitScheduler.ranTasks.contains("BulletInitTask"))
        // failedTasks is passed as the message, so a failure lists which tasks failed.
        assertTrue(InitScheduler.failedTasks.toString(), "BulletInitTask" !in InitScheduler.failedTasks)
        assertTrue(XBridgeRegistry.methodNames(BridgeType.LYNX).containsAll(listOf("x.canIUse", "x.publishEvent")))
        // The same start-up must have set a user depend on HostDepends.
        assertNotNull(HostDepends.getInstance()?.hostUserDepend)
    }

    @Test
    fun canIUseTellsRegisteredMethodsForTheContainerType() {
        val used = call("x.canIUse", JSONObject().put("method", "x.getContainerID"))
        assertEquals(1, used["code"])
        val data = used["data"] as Map<*, *>
        assertEquals(true, data["isAvailable"])
        // results lists the keys the method answers with, here only containerID.
        assertEquals(listOf("containerID"), data["results"])

        // Asked for LYNX, an unregistered name answers with isAvailable false rather than with an
        // error code.
        val unknown = call("x.canIUse", JSONObject().put("method", "x.nothing"), type = BridgeType.LYNX)
        assertEquals(false, (unknown["data"] as Map<*, *>)["isAvailable"])
        // an empty method name is unreadable params: -3
        assertEquals(-3, call("x.canIUse", JSONObject())["code"])
    }

    @Test
    fun getContainerIdAnswersTheContainersIdThroughTheHostDepend() {
        val holder = ContextHolder().register(Identifiable::class.java, object : Identifiable {
            override val id = "page-7"
        })
        val answer = call("x.getContainerID", JSONObject(), holder)
        assertEquals(mapOf("containerID" to "page-7"), answer["data"])
        // a container without an id fails with code 0
        assertEquals(0, call("x.getContainerID", JSONObject())["code"])
    }

    @Test
    fun proxyBridgeHandsThePageCallAndItsContextOnToGetContainerId() {
        val holder = ContextHolder().register(Identifiable::class.java, object : Identifiable {
            override val id = "page-9"
        })
        // xx hands on both the params and the holder, so the holder's id comes back. Without an
        // Identifiable it fails with 0, as the direct call does.
        assertEquals(mapOf("containerID" to "page-9"), call("xx", JSONObject(), holder)["data"])
        assertEquals(0, call("xx", JSONObject())["code"])
    }

    @Test
    fun publishEventReachesSubscribersBeforeAnsweringSuccess() {
        val got = mutableListOf<Pair<String, Map<String, Any>?>>()
        val now = System.currentTimeMillis()
        // Subscriber c1 subscribes at now. The publish at now + 1 must reach it, with params
        // turned into a map, before the answer of 1 returns.
        EventCenter.subscribe(EventSubscriber("c1", now, object : XBridge.Listener {
            override fun onEvent(name: String, xData: XObject?) {
                got += name to xData?.toMap()
            }
        }, null), "refresh")
        val answer = call("x.publishEvent", JSONObject().put("eventName", "refresh")
            .put("timestamp", now + 1).put("params", JSONObject().put("tab", "home")))
        assertEquals(1, answer["code"])
        assertEquals(listOf("refresh" to mapOf("tab" to "home")), got)
        // no timestamp: unreadable params, nothing dispatched
        assertEquals(-3, call("x.publishEvent", JSONObject().put("eventName", "refresh"))["code"])
        // The rejected publish dispatched nothing, so got still holds a single event.
        assertEquals(1, got.size)
    }

    @Test
    fun unknownOrUnregisteredMethodAnswersNotFound() {
        assertEquals(XBridgeRegistry.CODE_NOT_FOUND, call("x.nothing", JSONObject())["code"])
        // x.canIUse is registered, but not for BridgeType.NONE, so lookup depends on the container
        // type as well as the name.
        assertEquals(XBridgeRegistry.CODE_NOT_FOUND, call("x.canIUse", JSONObject(), type = BridgeType.NONE)["code"])
    }
}
