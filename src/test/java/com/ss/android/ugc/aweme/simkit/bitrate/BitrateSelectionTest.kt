/*
 * Checks how a measured network speed becomes a chosen bitrate gear. media() builds a PlayerMedia
 * with one BitRateItem per rate given, and measure() fills SpeedManager's queue with a single
 * speed. createConfig, on BitrateBusinessManager or on a BitrateSelectStrategy, then returns the
 * chosen gear. SpeedManager and SessionManager are read through getInstance, so a measurement
 * stays in effect until the next measure call replaces it.
 */
package com.ss.android.ugc.aweme.simkit.bitrate

import com.ss.android.ugc.playerkit.media.model.BitRateItem
import com.ss.android.ugc.playerkit.model.PlayerMedia
import com.ss.android.ugc.playerkit.session.SessionManager
import com.ss.android.ugc.speed.SpeedManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BitrateSelectionTest {

    /**
     * Each gear gets its own entry, with url <id>/<rate> and file id <id>-<rate>. Called with no
     * rates, the media has an empty bitRateItems list.
     */
    private fun media(id: String, vararg bitrates: Int) = PlayerMedia(id, listOf("http://127.0.0.1/$id"), null).apply {
        title = id
        duration = 10_000.0
        bitRateItems = bitrates.map { rate ->
            BitRateItem().apply {
                bitrate = rate
                entry = PlayerMedia(id, listOf("http://127.0.0.1/$id/$rate"), null).apply { fileId = "$id-$rate" }
            }
        }
    }

    /** Fills the speed monitor's queue (10 records) with one measured speed, as the media loader does. */
    private fun measure(bps: Double) = repeat(10) { SpeedManager.getInstance().addRecord(bps, 1000.0, 100) }

    /**
     * The default plan (speed strategy) turns the measured speed into the allowed bitrate through the
     * bundled rate settings (80% of the speed under 4 Mbps, 90% above, then the auto curve) and takes
     * the highest gear under it; the play session keeps the speed and the choice.
     */
    @Test
    fun bitrateFollowsMeasuredSpeed() {
        // The session for v1 is obtained before any choice is made, so the choices for media v1
        // are recorded in it. The !! fails the test if no session is returned.
        val session = SessionManager.getInstance().obtainSession("v1")!!
        // The default plan of the bitrate business manager is the speed strategy.
        val manager = BitrateBusinessManager.getInstance()

        measure(2_000_000.0) // 1.6 Mbps on the curve -> 900 kbps allowed
        // With 900 kbps allowed, 800 kbps is the highest gear that fits under it. 1.5 Mbps is too
        // high.
        assertEquals(800_000, manager.createConfig(media("v1", 300_000, 800_000, 1_500_000, 3_000_000), false).bitRate)
        assertEquals(2_000_000, session.speed)
        assertEquals(800_000, session.bitrate)
        // The session keeps the measured speed, the chosen gear and the allowed 900 kbps, within a
        // 1.0 tolerance.
        assertEquals(900_000.0, session.calcBitrate, 1.0)

        measure(8_000_000.0) // 7.2 Mbps -> 3.1 Mbps allowed
        // With 3.1 Mbps allowed, the top gear of 3 Mbps fits.
        assertEquals(3_000_000, manager.createConfig(media("v1", 300_000, 800_000, 1_500_000, 3_000_000), false).bitRate)

        measure(300_000.0) // below the curve: its first point (350 kbps)
        // With 350 kbps allowed, only the 300 kbps gear fits under it.
        assertEquals(300_000, manager.createConfig(media("v1", 300_000, 800_000, 1_500_000, 3_000_000), false).bitRate)
        // A media with no bitrates gets no choice.
        assertNull(manager.createConfig(media("v2"), false))
    }

    /** When every gear is above what the speed allows, the lowest one is played. */
    @Test
    fun slowNetworkFallsBackToLowestGear() {
        measure(400_000.0)
        // The gears are listed high before low, and both exceed what 400 kbps allows. The 1 Mbps
        // gear is still chosen, so the fallback picks the lowest rate regardless of list order.
        val result = BitrateBusinessManager.getInstance().createConfig(media("v3", 2_000_000, 1_000_000), false)
        assertEquals(1_000_000, result.bitRate)
    }

    /**
     * The selector-service strategy (plans 1 and 2) builds its selector config from the same rate
     * settings (shift mode: the nearest gear up to 10% above the allowed bitrate) and keeps the
     * choice on the media.
     */
    @Test
    fun selectorServiceStrategyPicksByRateSettings() {
        // The strategy is built directly on a new BitrateSelector, bypassing the business
        // manager's default plan.
        val strategy = BitrateSelectStrategy(com.ss.android.ugc.aweme.bitrateselector.core.BitrateSelector())
        measure(2_000_000.0) // 900 kbps allowed: 950 kbps is nearer than 800 kbps and within 10%
        val media = media("v4", 300_000, 800_000, 950_000, 3_000_000)
        // 950 kbps is 50 kbps above the allowed 900 kbps (about 5.6%, within 10%) and nearer than
        // 800 kbps, which is 100 kbps below. So 950 kbps wins over the lower gear.
        assertEquals(950_000, strategy.createConfig(media, false).bitRate)
        // The chosen gear is also stored on the media itself.
        assertEquals(950_000, media.bitRate.bitRate)
    }
}
