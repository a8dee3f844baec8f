// Stand-in for the APM SDK core's block detector (maker's monitor SDK, not served): times each main-looper
// message through the looper's message logging and reports those over the threshold to the
// registered IBlockMonitor.
package com.bytedance.apmcore.block.detector;

import android.os.Looper;
import android.os.SystemClock;

import com.bytedance.apmcore.block.monitor.IBlockMonitor;
import com.bytedance.apmcore.service.ServiceManager;

public final class BlockDetector {
    public static final long BLOCK_THRESHOLD_MS = 2500L;
    private static final BlockDetector INSTANCE = new BlockDetector();
    private volatile boolean started;
    private volatile int blockCount;
    private long dispatchStart;

    public static BlockDetector getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (started) return;
        started = true;
        Looper.getMainLooper().setMessageLogging(line -> {
            if (line.startsWith(">>>>> Dispatching")) {
                dispatchStart = SystemClock.uptimeMillis();
            } else if (line.startsWith("<<<<< Finished") && dispatchStart != 0L) {
                onDispatched(SystemClock.uptimeMillis() - dispatchStart, line);
                dispatchStart = 0L;
            }
        });
    }

    void onDispatched(long durationMs, String message) {
        if (durationMs < BLOCK_THRESHOLD_MS) return;
        blockCount++;
        IBlockMonitor monitor = ServiceManager.getService(IBlockMonitor.class);
        if (monitor != null) monitor.onBlock(durationMs, message);
    }

    public int getBlockCount() {
        return blockCount;
    }
}
