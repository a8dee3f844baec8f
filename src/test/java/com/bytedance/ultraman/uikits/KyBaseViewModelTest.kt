/*
 * Exercises KyBaseViewModel in two ways: hosted by a BaseVmFragment, to see that arguments and
 * lifecycle reach it, and called directly through requestWithBlock. CountingViewModel records the
 * "id" argument handed to restoreState and each onResume; Screen builds one and gives itself a
 * bare FrameLayout as its view. The await helper starts a request and keeps running the main
 * looper until a callback has stored an outcome, which the request tests then inspect.
 */
package com.bytedance.ultraman.uikits

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.mivezo.uikits.base.fragment.BaseVmFragment
import com.bytedance.ultraman.basemodel.api.exception.ApiServerException
import com.bytedance.ultraman.uikits.base.KyBaseViewModel
import com.bytedance.ultraman.uikits.ext.awaitObservable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KyBaseViewModelTest {

    class CountingViewModel : KyBaseViewModel() {
        var restoredId: String? = null
        val events = mutableListOf<String>()
        override fun restoreState(bundle: Bundle?) {
            restoredId = bundle?.getString("id")
        }

        override fun onResume() {
            events.add("resume")
        }
    }

    class Screen : BaseVmFragment<CountingViewModel>() {
        override fun createViewModel() = CountingViewModel()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            super.onCreateView(inflater, container, savedInstanceState)
            return FrameLayout(inflater.context)
        }
    }

    /** A response that turns itself into a server error, as the API models do. */
    class FailedResponse {
        fun createApiServerException(): ApiServerException = ApiServerException(2154)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Both callbacks write the same variable, so outcome holds either the block's result or its
     * error. The loop makes at most 200 rounds of idling plus a 10 ms sleep, about two seconds,
     * and returns null if nothing arrived; a block whose result is null therefore also runs all
     * 200 rounds.
     */
    private fun <T> await(vm: KyBaseViewModel, block: suspend () -> T): Any? {
        var outcome: Any? = null
        vm.requestWithBlock(block, { outcome = it }) { outcome = it }
        for (i in 0 until 200) {
            idle()
            if (outcome != null) break
            Thread.sleep(10)
        }
        return outcome
    }

    @Test
    fun fragmentViewModelRestoresArgumentsAndFollowsTheLifecycle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Screen().apply { arguments = Bundle().apply { putString("id", "album-9") } }
        // commitNow takes the fragment straight to the activity's resumed state, so restoreState
        // and onResume have run before the assertions.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertEquals("album-9", fragment.getViewModel().restoredId)
        assertTrue(fragment.getViewModel().events.contains("resume"))
    }

    @Test
    fun requestsDeliverResponsesAndTurnApiErrorsIntoOnError() {
        val vm = CountingViewModel()
        assertEquals("ok", await(vm) { "ok" })
        // The block returns normally, yet the test expects the error path: the response's
        // createApiServerException result, with code 2154, arrives as the outcome.
        val error = await(vm) { FailedResponse() }
        assertTrue(error is ApiServerException)
        assertEquals(2154, (error as ApiServerException).errorCode)
        val thrown = await(vm) { throw IllegalStateException("boom") }
        assertTrue(thrown is IllegalStateException)
    }

    @Test
    fun anObservableKeepsNoSubscriptionAfterItsFirstItem() {
        // A BehaviorSubject hands its current value to each new subscriber, so the item is there
        // at once; no observers afterwards means awaitObservable disposed its subscription after
        // that item.
        val source = BehaviorSubject.createDefault("first")
        assertEquals("first", await(CountingViewModel()) { source.awaitObservable() })
        assertFalse(source.hasObservers())
    }

    @Test
    fun anObservableEndingWithoutAnItemEndsTheRequestWithAnError() {
        // Observable.empty completes without emitting; passing outcome's text as the message shows
        // what arrived instead if the check fails.
        val outcome = await(CountingViewModel()) { Observable.empty<String>().awaitObservable() }
        assertTrue(outcome.toString(), outcome is NoSuchElementException)
    }
}
