package com.ss.android.ugc.speed;

/**
 * A value of -1 means no estimate could be made.
 */
public interface SpeedProvider {
    /**
     * 拿到预估的速度值。不要抛出异常
     * @return 预估的速度值
     */
    double getSpeed();
}
