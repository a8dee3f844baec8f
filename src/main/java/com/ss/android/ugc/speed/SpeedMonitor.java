package com.ss.android.ugc.speed;

/**
 * Every call here must stay safe while getSpeed runs on another thread.
 */
public interface SpeedMonitor extends SpeedProvider {
    /**
     * 速度评估策略
     * @param strategy 策略实例引用
     */
    void setStrategy(SpeedManager.SpeedStrategy strategy);

    /**
     * 增加一个实测数据点，不要抛出异常
     * @param speed 速度值
     * @param weight 权重
     * @param costTime 耗时
     */
    @Deprecated
    void addRecord(double speed, double weight, long costTime);

    /**
     * 设置兜底速度值，只有当 estimated <= 0.001 且 fallbackSpeed > 0.001 时才兜底 fallback
     */
    void setFallbackSpeed(double fallbackSpeed);

    /**
     * 速度值队列，设置合理的长度
     * @param capacity 队列长度
     */
    void setQueueCapacity(int capacity);

    /**
     * 重置
     */
    void reset();

}
