/*
 * Checks what launching the application object leaves behind under Robolectric. The first test
 * reads the scheduler's list of finished markers after start and checks that the application
 * periods ran and the splash periods did not. The second test traces the main activity's first
 * period and checks what that pulls in. Both tests use assertInTableOrder to compare the finish
 * order against the dependencies in the registered task table.
 */
package com.bytedance.ultraman.app

import org.robolectric.RuntimeEnvironment
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.TaskRegistry
import com.bytedance.lego.init.model.LaunchPeriod
import com.bytedance.news.common.service.manager.ServiceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchApplicationTest {

    @Test
    fun startRunsTheApplicationPeriodsOfTheTaskTableInDependencyOrder() {
        // Robolectric builds the manifest's application before the test runs, so start has already
        // happened by the time the assertions read any shared state.
        val app = RuntimeEnvironment.getApplication() as LaunchApplication
        assertSame(app, LaunchApplication.sApplication)
        assertSame(app, AppContextHolder.getContext())
        // The app-info service answers only if start registered it, so a wrong aid or a missing
        // service shows that start did not run fully.
        assertEquals("6602", ServiceManager.getService(AppInfoProvider::class.java).getAid())

        val done = InitScheduler.completed
        // The application period's end marker is present but the splash period's start marker is
        // absent, so start stops at the end of the application periods.
        assertTrue(done.contains(LaunchPeriod.APP_SUPER2ONCREATEEND.endMarker))
        assertFalse(done.contains(LaunchPeriod.SPLASH_ONCREATE2SUPER.startMarker))
        assertInTableOrder(done)
        assertTrue(InitScheduler.failedTasks.toString(), InitScheduler.failedTasks.isEmpty())
    }

    @Test
    fun tracingTheMainActivityPassesTheSplashPeriodsNothingStarts() {
        RuntimeEnvironment.getApplication() as LaunchApplication
        // Tracing the main activity's first period makes the scheduler run every earlier period
        // that has not run yet, which includes all the SPLASH ones.
        LaunchTracer.tracer.trace(LaunchPeriod.MAIN_ONCREATE2SUPER)

        val done = InitScheduler.completed
        LaunchPeriod.values().filter { it.name.startsWith("SPLASH") }.forEach {
            assertTrue(it.name, done.contains(it.endMarker))
        }
        assertTrue(done.contains(LaunchPeriod.MAIN_ONCREATE2SUPER.endMarker))
        assertFalse(done.contains(LaunchPeriod.MAIN_SUPER2ONCREATEEND.startMarker))
        assertInTableOrder(done)
    }

    /** Every finished entry finished after each entry it waits on. */
    private fun assertInTableOrder(done: List<String>) {
        // Dependencies missing from the table are filtered out, so only edges between registered
        // tasks are checked.
        val tasks = TaskRegistry.getTasks()
        done.forEachIndexed { index, id ->
            tasks[id]!!.dependencies.filter { it in tasks }.forEach { dep ->
                val at = done.indexOf(dep)
                // indexOf gives -1 for a dependency that never finished, and -1 falls outside 0
                // until index, so a missing dependency fails just like a late one.
                assertTrue("$dep must finish before $id", at in 0 until index)
            }
        }
    }
}
