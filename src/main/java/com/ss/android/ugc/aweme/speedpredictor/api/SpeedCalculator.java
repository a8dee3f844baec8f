package com.ss.android.ugc.aweme.speedpredictor.api;

/**
 * Each provider returns a fresh calculator; configure is expected before getSpeed gives meaningful
 * values.
 */
public interface SpeedCalculator {
    /**
     * 设置计算的参数
     *
     * @param config Plan 计算的方法策略
     */
    void configure(PredictorTaskConfig config);

    /**
     * 网速估计值
     *
     * @return double
     */
    double getSpeed();

    /**
     * get estimateMode Value
     *
     * @return int
     */
    int getMode();

    /**
     * In the SDK calculator this sets the fallback speed; the cloud calculator ignores it.
     */
    void setSpeed(double speed);

    /**
     * 网速采样接口
     */
    void addSample(SpeedSample sample);

    /**
     * Despite the name, the SDK calculator treats size as the sample queue capacity.
     */
    void setMode(int size);

    int getSampleCount();

    /**
     * 重制所有
     */
    void reset();

}
