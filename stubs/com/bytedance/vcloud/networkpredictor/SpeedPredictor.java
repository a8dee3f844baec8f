// Stand-in for the video cloud network-speed predictor SDK (com.bytedance.vcloud.networkpredictor),
// which no registry serves: the interfaces its callers implement and use.
package com.bytedance.vcloud.networkpredictor;

public interface SpeedPredictor {
    void addSpeedRecord(double speed, double weight, long costTime);

    double getSpeed();

    double calculateSpeed();

    void setPredictorListener(PredictorListener listener);

    void setMlConfig(MlModelConfig config);

    void setSpeedAlgorithmType(int type);
}
