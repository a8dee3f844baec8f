package com.bytedance.ultraman.m_feed

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A feed page's host fragment, attached to an activity so it has view models. */
class HostFragment : KyBaseFragment()

/**
 * One backend for the feed tests, fresh for each test on the same port (the feed APIs keep the
 * host they were made with).
 */
object FeedTestSupport {

    private var port = 0
    var server: BackendServer? = null

    fun startServer() {
        val started = BackendServer().start(port)
        if (port == 0) {
            port = started.baseUrl().substringAfterLast(':').trimEnd('/').toInt()
            KyRetrofit.setHost(started.baseUrl())
        }
        server = started
    }

    fun stopServer() {
        server?.stop()
        server = null
    }

    fun hostFragment(): HostFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        return fragment
    }

    /** Runs the main looper until [done] holds (the requests answer on an IO thread). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }
}
