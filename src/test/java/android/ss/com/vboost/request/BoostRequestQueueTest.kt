/*
 * Robolectric tests of RequestManager2. Events are refused before the application is registered.
 * Affinity events run on the caller's thread. A frequency event becomes a BoostRequest with its
 * level and timeout clamped, which the provider manager shows as active once the scheduler has run
 * it. The tests also check the order of pending requests, and that direct requests leave nothing
 * in the manager's private request-source map.
 */
package android.ss.com.vboost.request

import android.ss.com.vboost.BoostEvent
import android.ss.com.vboost.BoostLevel
import android.ss.com.vboost.BoostType
import android.ss.com.vboost.provider.ProviderManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BoostRequestQueueTest {

    @Test
    fun requestsAreCheckedClampedAndDispatched() {
        val manager = RequestManager2.getInstance()
        val boost = BoostEvent(BoostType.CPU_FREQ_MAX.value).apply { level = 15; timeout = 10 }
        assertNull("nothing runs before registerApplication", manager.perform(boost))

        manager.registerApplication(RuntimeEnvironment.getApplication(), null)

        // Affinity runs directly on the caller's thread, and only for a real thread id.
        assertNull(manager.perform(BoostEvent(BoostType.CPU_AFFINITY.value).apply { tid = 1 }))
        // Tid 1 answers null while 1234 answers true, and the unknown type 99 answers null too.
        assertEquals(true, manager.perform(BoostEvent(BoostType.CPU_AFFINITY.value).apply { tid = 1234 }))
        assertNull(manager.perform(BoostEvent(99)))

        // A frequency boost is queued and applied on the scheduler, level and timeout clamped.
        val request = manager.perform(boost) as BoostRequest
        // The event asked for level 15 and timeout 10, and the request holds LEVEL_9 and 50. So
        // the level is capped at the top, and the timeout is raised to 50.
        assertEquals(BoostLevel.LEVEL_9, request.level)
        assertEquals(50, request.timeout)
        // The request is applied on the scheduler, so the test polls for up to 20 seconds for it
        // to become active rather than asserting at once.
        val deadline = System.currentTimeMillis() + 20_000
        while (ProviderManager.getInstance().getActive(BoostType.CPU_FREQ_MAX) == null &&
            System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertSame(request, ProviderManager.getInstance().getActive(BoostType.CPU_FREQ_MAX))
    }

    @Test
    fun pendingRaisesPutTheHigherLevelFirst() {
        val low = BoostRequest(BoostType.CPU_FREQ_MAX).apply { level = BoostLevel.LEVEL_2 }
        val high = BoostRequest(BoostType.CPU_FREQ_MAX).apply { level = BoostLevel.LEVEL_7 }
        val lowAgain = BoostRequest(BoostType.CPU_FREQ_MAX).apply { level = BoostLevel.LEVEL_2 }
        // Two requests at the same level stay distinct set members. The higher level sorts first,
        // and the equal pair ends up as low before lowAgain even though it was inserted the other
        // way round.
        assertEquals(listOf(high, low, lowAgain), sortedSetOf(lowAgain, low, high).toList())
    }

    @Test
    fun directRequestLeavesNoSourceEntryBehind() {
        val manager = RequestManager2.getInstance()
        manager.registerApplication(RuntimeEnvironment.getApplication(), null)
        repeat(3) { manager.perform(BoostEvent(BoostType.THUMB_FETCH.value)) }
        // requestSources is private, so reflection reads it. Three THUMB_FETCH events must leave
        // none of their requests there.
        val sources = RequestManager2::class.java.getDeclaredField("requestSources").apply { isAccessible = true }
        assertTrue((sources.get(manager) as Map<*, *>).keys.none { (it as BoostRequest).type == BoostType.THUMB_FETCH })
    }
}
