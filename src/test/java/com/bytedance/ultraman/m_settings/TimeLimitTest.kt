/*
 * Tests use-time counting and the lock through TimeLimitServiceProxy, whose observer is the shared
 * TimeLimitManager, with all limits and totals read from Keva's "setting_repo". Most tests first
 * seed the repo, then load today's limits into the manager, clear its state and register the
 * observer on the Application. Only then do they drive an Activity's lifecycle. Idling the main
 * looper for whole seconds advances the time that gets counted, and the results are read back from
 * the repo, the lock live data and the started activities.
 */
package com.bytedance.ultraman.m_settings

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.PowerManager
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaBuilder
import com.bytedance.ultraman.i_settings.services.TimeLimitServiceProxy
import com.bytedance.ultraman.i_settings.state.TimeLimitLiveData
import com.bytedance.ultraman.m_settings.activity.TimeLockActivity
import com.bytedance.ultraman.m_settings.support.DateUtils
import com.bytedance.ultraman.m_settings.support.TimeLimitManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Use-time counting and the lock, through the service the app registers (TimeLimitServiceProxy ->
 * TimeLimitService -> TimeLimitManager), with the limits kept in Keva's setting_repo.
 */
@RunWith(RobolectricTestRunner::class)
class TimeLimitTest {

    private lateinit var app: Application
    /**
     * A getter rather than a stored repo, so Keva is asked only after setUp has given it its
     * context.
     */
    private val repo get() = Keva.getRepo("setting_repo")

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        KevaBuilder.getInstance().setContext(app)
    }

    /**
     * The proxy's observer is cast to TimeLimitManager to reach its setters and loaders.
     */
    private fun manager() = TimeLimitServiceProxy.appUseTimeObserver() as TimeLimitManager

    @Test
    fun firstStartKeepsTheDefaultLimitsInKeva() {
        // Registering with nothing stored writes the defaults: limit on, 1800 s on weekdays and
        // 2400 s on weekends.
        TimeLimitServiceProxy.registerAppUseTimeObserver(app)
        assertTrue(repo.getBoolean("is_time_limit_open", false))
        assertEquals(30 * 60, repo.getInt("weekday_limit_time", 0))
        assertEquals(40 * 60, repo.getInt("weekend_limit_time", 0))
    }

    @Test
    fun foregroundTimeIsCountedAndTheLockOpensWhenTheLimitIsReached() {
        // The same 190 s limit is set for both kinds of day, so the day the test runs on does not
        // matter. Use so far starts at 0.
        repo.storeBoolean("is_first_time", false)
        repo.storeBoolean("is_time_limit_open", true)
        repo.storeString("today", DateUtils.formatDate(Date()))
        repo.storeInt("weekday_limit_time", 190)
        repo.storeInt("weekend_limit_time", 190)
        repo.storeInt("total_use_time", 0)
        val manager = manager()
        // Limits are loaded for today's date and the manager's state is cleared before
        // registering, so leftovers from other tests are not counted.
        manager.loadLimitTime(DateUtils.formatDate(Date()))
        manager.clearTimeLimitState()
        TimeLimitServiceProxy.registerAppUseTimeObserver(app)
        // The host's player is told the lock sound's length; it hears of every sound opened.
        val sounds = mutableListOf<DataSource>()
        // Every sound opened is recorded and reported as 300 ms long, so the number of lock sounds
        // can be counted.
        ShadowMediaPlayer.setMediaInfoProvider { sounds.add(it); ShadowMediaPlayer.MediaInfo(300, 0) }

        // 60 seconds in front, then to the background: the minute is counted and kept.
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        // 60 seconds in the foreground, and only stopping the activity writes them to the repo.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS)
        controller.pause().stop()
        assertEquals(60, repo.getInt("total_use_time", 0))
        assertNull(shadowOf(app).nextStartedActivity)

        // Back in front with 130 s left: the notice, then the last countdown, then the lock page.
        controller.start().resume()
        // The limit of 190 less the 60 used leaves 130 s, and 131 s of idle goes one second past
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(131, TimeUnit.SECONDS)
        assertEquals(true, TimeLimitLiveData.shouldLock().value)
        var started = shadowOf(app).nextStartedActivity
        // Other activities may start first, so the loop skips ahead to the lock page.
        while (started != null && started.component?.className != TimeLockActivity::class.java.name) {
            started = shadowOf(app).nextStartedActivity
        }
        assertEquals(TimeLockActivity::class.java.name, started?.component?.className)
        // Exactly one sound is opened over the whole run.
        assertEquals("the lock sound is played", 1, sounds.size)
    }

    @Test
    fun anActivityResumedWithTheScreenOffAddsNoUseTimeWhenItStops() {
        repo.storeBoolean("is_first_time", false)
        repo.storeBoolean("is_time_limit_open", true)
        repo.storeString("today", DateUtils.formatDate(Date()))
        repo.storeInt("weekday_limit_time", 1800)
        repo.storeInt("weekend_limit_time", 1800)
        val manager = manager()
        manager.loadLimitTime(DateUtils.formatDate(Date()))
        manager.clearTimeLimitState()
        // The started-activity count and the foreground flag live in the shared manager, so both
        // are reset to a clean background state.
        manager.setStartedActivityCount(0)
        manager.setForeground(false)
        TimeLimitServiceProxy.registerAppUseTimeObserver(app)

        // A moment in front, then away with the screen turned off.
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        controller.pause().stop()
        // A moment in front adds no whole second, so the total stays 0.
        assertEquals(0, repo.getInt("total_use_time", -1))
        // The screen is turned off through the shadow PowerManager, and 60 s then pass.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsInteractive(false)
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS)

        // Resumed and stopped again while the screen stays off: no use time is added.
        controller.restart().resume()
        controller.pause().stop()
        assertEquals(0, repo.getInt("total_use_time", -1))
    }

    @Test
    fun unlockResetsTheAllowance() {
        repo.storeInt("total_use_time", 500)
        // Resetting clears the stored use time to 0 and sets shouldLock to false.
        TimeLimitServiceProxy.resetTimeLimit()
        assertEquals(0, repo.getInt("total_use_time", -1))
        assertEquals(false, TimeLimitLiveData.shouldLock().value)
    }
}
