/*
 * Tests the main screen's launch jobs against the shared test backend. The daily check-in is
 * counted through the server's own check_in_count, which every check-in raises. For that reason
 * the test probes the count before and after, and allows for its own probes. Rx io and main
 * schedulers are swapped for trampoline in setUp, so the presenter's request finishes before the
 * next line runs. The novice-guide test reads the Keva key directly to confirm that the flag is
 * persisted.
 */
package com.bytedance.ultraman.home

import backend.BackendServer
import backend.TestBackend
import com.bytedance.keva.Keva
import com.bytedance.ultraman.home.ui.proxy.MainPresenter
import com.bytedance.ultraman.home.uitls.ActivityLifecycleObserver
import com.bytedance.ultraman.home.uitls.NoviceGuideState
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.google.gson.JsonParser
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.fragment.app.FragmentActivity

/** The main screen's launch jobs: the daily check-in and the novice guide's saved state. */
@RunWith(RobolectricTestRunner::class)
class HomeLaunchTest {

    /**
     * The server is shared across test classes, so counts on it include earlier tests' check-ins.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // the shared server: the check-in API keeps the host it was first made with
        server = TestBackend.use()
        // The check-in runs on io and answers on the main thread: run both in place.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Resetting restores the real schedulers so later tests are not left running everything in
        // place.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** The server's count after one more check-in of our own. */
    private fun checkInsSoFar(): Int {
        // The probe posts a check-in itself, so the server's answer includes it. Subtracting 1
        // gives the count as it was before the probe.
        val request = Request.Builder().url(server.baseUrl() + "ky/app/v1/check_in/")
            .post(FormBody.Builder().add("scene", "0").build()).build()
        OkHttpClient().newCall(request).execute().use { response ->
            return JsonParser.parseString(response.body!!.string()).asJsonObject
                .get("check_in_count").asInt - 1
        }
    }

    @Test
    fun checkInSentOnceWhenTheMainScreenIsCreatedAndAgainOnANewDay() {
        // other tests may have checked in on the shared server already
        val base = checkInsSoFar() + 1
        val presenter = MainPresenter()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        val activity = controller.get()
        // The presenter is added before create so its lifecycle onCreate fires and sends the
        // check-in.
        activity.lifecycle.addObserver(presenter)
        controller.create()
        // A second create of the same presenter does not check in again.
        presenter.onCreate()
        assertEquals(base + 1, checkInsSoFar())

        // Back in the foreground on the same day: nothing; on the next day: the daily check-in.
        var day = 100
        // The observer asks the lambda for the current day, so changing day stands in for the date
        // rolling over.
        val observer = ActivityLifecycleObserver { day }
        observer.onActivityStarted(activity)
        observer.onActivityStopped(activity)
        // Stopping the only started activity marks the app as in the background.
        assertFalse(observer.isAppInForeground)
        day = 101
        observer.onActivityStarted(activity)
        // Starting again with a different day counts as a new day and sends the daily check-in.
        assertTrue(observer.isAppInForeground)
        // checkInsSoFar counted its own call above: 1 + 1 + the new day's.
        assertEquals(base + 3, checkInsSoFar())
    }

    @Test
    fun finishedGuideIsKeptInKeva() {
        // The repo name and key are the ones NoviceGuideState writes, so this reads the stored
        // value rather than the cached one.
        val repo = Keva.getRepo("KY_REPO")
        // isFinished is false on a store that has never been written.
        assertFalse(NoviceGuideState.isFinished)
        NoviceGuideState.isFinished = true
        assertTrue(repo.getBoolean("KEVA_NOVICE_GUIDE_IS_FINISHED", false))
        assertTrue(NoviceGuideState.isFinished)
    }
}
