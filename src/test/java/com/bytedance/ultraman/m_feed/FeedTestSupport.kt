/*
 * Holds the setup the feed tests share: the shared test backend, a do-nothing profile service, a
 * host fragment and a polling wait. Each hostFragment call gets its own activity. waitFor idles
 * the main looper between sleeps because the code under test answers on IO threads and then posts
 * to main.
 */
package com.bytedance.ultraman.m_feed

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import backend.TestBackend
import com.bytedance.mivezo.i_profile.IProfileService
import com.bytedance.news.common.service.manager.ServiceManager
import java.lang.reflect.Proxy
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A feed page's host fragment, attached to an activity so it has view models. */
class HostFragment : KyBaseFragment()

/** The feed tests' host page and their backend (the run's shared one). */
object FeedTestSupport {

    fun useServer() {
        TestBackend.use()
    }

    /**
     * The profile module's service (its guide popups, follow requests) is not in the build yet:
     * while it is missing, the feed screens get one that does nothing (null/false/0 answers).
     */
    fun stubProfileServiceIfMissing() {
        // A service that is already registered is kept; only an empty slot gets the proxy.
        if (ServiceManager.getService(IProfileService::class.java) != null) return
        val service = Proxy.newProxyInstance(IProfileService::class.java.classLoader,
            arrayOf(IProfileService::class.java)) { _, method, _ ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        } as IProfileService
        ServiceManager.registerService(IProfileService::class.java, service)
    }

    fun hostFragment(): HostFragment {
        // Each call builds its own activity, so host fragments do not share activity-scoped view
        // models.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HostFragment()
        // Added without a container id, so the fragment is attached but has no place in the
        // layout.
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        return fragment
    }

    /** Runs the main looper until [done] holds (the requests answer on an IO thread). */
    fun waitFor(done: () -> Boolean) {
        // A 20 s wall-clock limit, after which the test fails with "timed out".
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The sleep gives IO threads time to answer before the next idle.
            Thread.sleep(10)
        }
        fail("timed out")
    }
}
