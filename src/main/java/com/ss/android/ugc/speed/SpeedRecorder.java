/*
 * Keeps a bounded queue of speed samples and turns them into one cached estimate. addRecord
 * appends a sample, evicting the oldest when the queue is full, and clears the cache. getSpeed
 * recomputes only when the cache holds -1: it tries the current strategy, then the default median
 * one, and finally applies the fallback speed to near-zero results. One static lock serialises
 * adds, capacity changes and recomputation across all instances.
 */
package com.ss.android.ugc.speed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class SpeedRecorder implements SpeedMonitor {

    private static final Lock LOCK = new ReentrantLock();

    /**
     * -1 means not yet computed; an empty queue also estimates -1, so getSpeed keeps recomputing
     * until a record arrives.
     */
    private double cachedSpeed = -1;
    /**
     * 兜底速度。当初估速度 <= 0.001 且 fallback > 0.001 时，会兜底 fallback
     */
    private double fallbackSpeed = -1;
    // 存储速度值队列
    private Queue<SpeedRecord> records = new ArrayBlockingQueue<>(SpeedManager.queueCapacity);
    // 队列存储 array 缓存
    private SpeedRecord[] recordBuffer = new SpeedRecord[SpeedManager.queueCapacity];
    private final List<SpeedManager.ResetListener> listeners = new ArrayList<>();

    /**
     * Holds the record evicted by the latest full-queue add so the next addRecord can refill it
     * instead of allocating one; otherwise it is null.
     */
    public SpeedRecord lastRecord;

    // 初始化时，实例化默认的评估策略（中位数策略）
    private SpeedManager.SpeedStrategy defaultStrategy = new MedianSpeedStrategy();
    private SpeedManager.SpeedStrategy strategy = defaultStrategy;

    public SpeedRecorder() {
    }

    @Override
    public void setStrategy(SpeedManager.SpeedStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void addRecord(double speed, double weight, long costTime) {
        LOCK.lock();
        try {
            SpeedRecord newRecord;
            if (lastRecord != null) {
                newRecord = lastRecord;
                lastRecord = null;
                newRecord.setSpeed(speed);
                newRecord.setWeight(weight);
                newRecord.setCostTime(costTime);
                newRecord.setTimestamp(SystemClock.elapsedRealtime());
            } else {
                newRecord = new SpeedRecord(speed, weight, costTime, SystemClock.elapsedRealtime());
            }
            // offer fails only when the queue is full; polling the oldest record frees one slot,
            // so the second offer succeeds. With capacity 10, the 11th sample evicts the first.
            if (!records.offer(newRecord)) {
                lastRecord = records.poll();
                records.offer(newRecord);
            }
        } finally {
            // 数据集更新时，更新评估值
            reset();
            LOCK.unlock();
        }
    }

    @Override
    public void setFallbackSpeed(double fallbackSpeed) {
        this.fallbackSpeed = fallbackSpeed;
    }

    @Override
    public double getSpeed() {
        double estimated = cachedSpeed;
        // 缓存被重置（首次进入或 reset 后）时重新评估
        if (estimated == -1) {
            LOCK.lock();
            try {
                // Checked again under the lock because another thread may have stored an estimate
                // after the unlocked read.
                if (cachedSpeed == -1) {
                    estimated = strategy.estimate(records, recordBuffer);
                    // 当前策略无结果时，使用默认策略
                    if (estimated == -1 && defaultStrategy != strategy) {
                        estimated = defaultStrategy.estimate(records, recordBuffer);
                    }
                    cachedSpeed = estimated;
                } else {
                    estimated = cachedSpeed;
                }
            } finally {
                LOCK.unlock();
            }
        }

        // Example: an estimate of 0 with fallback 800 returns 800; with fallback -1 the raw
        // estimate is returned.
        return estimated <= 0.001 && fallbackSpeed > 0.001 ? fallbackSpeed : estimated;
    }

    @Override
    public void setQueueCapacity(int capacity) {
        // 不接受容量值 < 1
        if (capacity < 1) {
            return;
        }

        // 当前容量已等于设置值，则不用改变
        if (capacity == recordBuffer.length) {
            return;
        }

        LOCK.lock();

        try {
            // 初始化新队列
            Queue<SpeedRecord> newQueue = new ArrayBlockingQueue<>(capacity);
            // The oldest records that don't fit the new capacity are dropped first.
            while (records.size() > capacity) {
                records.poll();
            }
            newQueue.addAll(records);
            // 队列变更后，重新缓存数组
            recordBuffer = new SpeedRecord[capacity];
            // 更新引用
            records = newQueue;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            LOCK.unlock();
        }
    }

    @Override
    public void reset() {
        // This runs in addRecord's finally block, so the cache is cleared even when a new record
        // fails validation.
        cachedSpeed = -1;
        synchronized (listeners) {
            for (SpeedManager.ResetListener listener : listeners) {
                listener.onReset();
            }
        }
    }

}
