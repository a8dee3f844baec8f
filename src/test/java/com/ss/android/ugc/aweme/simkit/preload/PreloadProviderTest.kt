/*
 * Checks PreloadProvider built over a PreloadSettings proxy that answers null to every method, and
 * FallbackPreloader with and without such a provider as its delegate. provider() makes a fresh
 * provider for each use. The second test feeds a speed sample and a maximum bitrate through the
 * provider's player control, then reads them back from the speed predictor of the SimContext
 * instance.
 */
package com.ss.android.ugc.aweme.simkit.preload

import com.ss.android.ugc.aweme.simkit.preload.config.PreloadProvider
import com.ss.android.ugc.aweme.video.preload.api.PreloadSettings
import com.ss.android.ugc.aweme.video.preload.fallback.FallbackPreloader
import com.ss.android.ugc.playerkit.model.VideoSource
import com.ss.android.ugc.playerkit.core.SimContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreloadProviderTest {
    /**
     * A dynamic proxy whose every method returns null, so the provider runs with no settings
     * values of its own.
     */
    private fun provider() = PreloadProvider(java.lang.reflect.Proxy.newProxyInstance(
        PreloadSettings::class.java.classLoader, arrayOf(PreloadSettings::class.java)) { _, _, _ -> null } as PreloadSettings)

    /** The delegate's answer wins; its null answers (listener) and a missing delegate fall back to the defaults. */
    @Test
    fun fallbackPreloaderPrefersDelegate() {
        val delegate = provider()
        val fallback = FallbackPreloader(delegate)
        // With a delegate, preloading is allowed even for a VideoSource whose fields are both
        // null.
        assertTrue(fallback.canPreload(VideoSource(null, null)))
        // The fallback hands out the delegate's settings object itself.
        assertSame(delegate.preloadSettings, fallback.preloadSettings)
        assertNotNull(fallback.createPlayerListener("t", null))
        val none = FallbackPreloader(null)
        // Without a delegate, preloading is refused.
        assertFalse(none.canPreload(VideoSource(null, null)))
        // A reporter is still supplied without a delegate.
        assertNotNull(none.reporter)
        // Priorities map to themselves: 3 gives 3.
        assertEquals(3, none.priorityMapper.mapPriority(3))
    }

    /** The player control feeds the SimContext speed predictor: bytes become bits, speed in bits/s. */
    @Test
    fun playerControlReportsSpeedToPredictor() {
        val provider = provider()
        // With every setting null, preloading is off.
        assertFalse(provider.isPreloadEnabled)
        // The provider's priority mapper also returns its input: 7 gives 7.
        assertEquals(7, provider.priorityMapper.mapPriority(7))
        val control = provider.playerControl
        // Per the test's doc comment, 1000 bytes become 8000 bits. Over 200 ms, that is 8000 / 0.2
        // = 40,000 bits per second, the speed asserted below.
        control.reportSpeedSample(0.0, 1000.0, 200)
        control.setMaxBitrate(500_000)
        val predictor = SimContext.getInstance().speedPredictor
        assertEquals(40_000.0, predictor.speed, 0.001)
        // The integer maximum of 500,000 is read back from the predictor as a double.
        assertEquals(500_000.0, predictor.maxBitrate, 0.001)
    }
}
