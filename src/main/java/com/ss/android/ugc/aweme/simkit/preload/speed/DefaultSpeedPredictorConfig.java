/*
 * Gives the speed predictor task fixed values: the default plan, a sample size of 10, a timeout of
 * 1 and an initial speed of -1, with a null predictor config.
 */
package com.ss.android.ugc.aweme.simkit.preload.speed;

import com.ss.android.ugc.aweme.speedpredictor.api.PredictorTaskConfig;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedPlans;
import com.ss.android.ugc.aweme.speedpredictor.api.SpeedPredictorConfig;

public class DefaultSpeedPredictorConfig implements PredictorTaskConfig {

  @Override
  public SpeedPlans.Plan getPlan() {
    return SpeedPlans.Plan.DEFAULT;
  }

  @Override
  public SpeedPredictorConfig getPredictorConfig() {
    return null;
  }

  @Override
  public int getSampleSize() {
    return 10;
  }

  @Override
  public int getTimeout() {
    return 1;
  }

  @Override
  public double getInitialSpeed() {
    return -1d;
  }
}
