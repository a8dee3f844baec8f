package com.ss.android.ugc.speed

import com.bytedance.vcloud.speed.NetworkSpeedManager
import com.ss.android.ugc.aweme.speedpredictor.api.PredictorTaskConfig
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedCalculator
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedPlans
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedPredictorConfig
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedPredictorProvider
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedSample
import com.ss.android.ugc.aweme.speedpredictor.impl.DTSpeedPredictorInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpeedPredictionTest {

    private fun calculator(plan: SpeedPlans.Plan, fallback: Double = -1.0, samples: Int = 10): SpeedCalculator {
        DTSpeedPredictorInitializer().init()
        val calc = SpeedPredictorProvider.forLevel(1).newCalculator()
        calc.configure(object : PredictorTaskConfig {
            override fun getPredictorConfig(): SpeedPredictorConfig? = null
            override fun getPlan() = plan
            override fun getInitialSpeed() = fallback
            override fun getSampleSize() = samples
            override fun getTimeout() = 0
        })
        return calc
    }

    /** The registered DT predictor measures with the median plan by default. */
    @Test
    fun defaultPlanGivesWeightedMedianOfSamples() {
        val calc = calculator(SpeedPlans.Plan.DEFAULT)
        // 10 samples fill the shared queue. Speeds 4 x 1000, 3 x 2000, 3 x 3000 B/s with weights
        // (bytes / 8) 125, 250, 375: half the total weight (1187.5) is used up at 2000.
        (List(4) { 1000.0 } + List(3) { 2000.0 } + List(3) { 3000.0 }).forEach {
            calc.addSample(SpeedSample(it, 1000.0))
        }
        assertEquals(2000.0, calc.speed, 0.001)
    }

    @Test
    fun averagePlanGivesMeanBitsPerSecond() {
        val calc = calculator(SpeedPlans.Plan.AVERAGE)
        (List(5) { 100.0 } + List(5) { 300.0 }).forEach { calc.addSample(SpeedSample(8000.0, it)) }
        // 10 x 1000 weight units * 8 over 2 s (the median would be 26666)
        assertEquals(40000.0, calc.speed, 0.001)
        assertEquals(5, calc.mode)
    }

    @Test
    fun zeroEstimateFallsBackToInitialSpeed() {
        val calc = calculator(SpeedPlans.Plan.DEFAULT, fallback = 500.0)
        repeat(10) { calc.addSample(SpeedSample(0.0, 100.0)) }
        assertEquals(500.0, calc.speed, 0.001)
    }

    /** A sample size below the samples held keeps the newest that fit. */
    @Test
    fun smallerSampleSizeKeepsTheNewestSamples() {
        val calc = calculator(SpeedPlans.Plan.DEFAULT)
        repeat(10) { calc.addSample(SpeedSample(1000.0, 1000.0)) }
        calculator(SpeedPlans.Plan.DEFAULT, samples = 2)
        repeat(2) { calc.addSample(SpeedSample(3000.0, 1000.0)) }
        assertEquals(3000.0, calc.speed, 0.001)
    }

    @Test
    fun unknownLevelHasNoProvider() {
        assertNull(SpeedPredictorProvider.forLevel(7))
    }

    /** The engine's predictor: without a ready ML model, type 5 answers with the weighted median. */
    @Test
    fun mlAlgorithmWithoutModelFallsBackToWeightedMedian() {
        val manager = NetworkSpeedManager()
        manager.setSpeedAlgorithmType(5)
        assertEquals(-1.0, manager.speed, 0.0)
        manager.addSpeedRecord(10.0, 1.0, 100)
        manager.addSpeedRecord(30.0, 2.0, 100)
        manager.addSpeedRecord(20.0, 1.0, 100)
        // sorted 10(1), 20(1), 30(2): half weight 2 is reached at 20
        assertEquals(20.0, manager.speed, 0.001)
    }
}
