package com.ss.android.ugc.aweme.speedpredictor.api;

/**
 * Per-task settings handed to SpeedCalculator.configure.
 */
public interface PredictorTaskConfig {
    /**
     * Return the predictor config.
     *
     * @return Config
     */
    SpeedPredictorConfig getPredictorConfig();

    /**
     * Predictor execution plan.
     *
     * @return Plan {@linkplain SpeedPlans.Plan}
     */
    SpeedPlans.Plan getPlan();

    /**
     * Init speed.
     *
     * @return init speed.
     */
    double getInitialSpeed();

    /**
     * Trigger calculate size.
     *
     * @return sample size.
     */
    int getSampleSize();

    /**
     * @return timeout.
     */
    int getTimeout();

}
