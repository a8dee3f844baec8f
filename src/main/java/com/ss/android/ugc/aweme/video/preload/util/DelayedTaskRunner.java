package com.ss.android.ugc.aweme.video.preload.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Coalesces repeated schedule calls: the main-thread loop runs the task at most once per interval,
 * on a background pool.
 */
public class DelayedTaskRunner implements Runnable {
    /**
     * Fixed three threads with a queue of 128; when full the oldest queued task is dropped, so
     * bursts may lose work.
     */
    private static final Executor executor = new ThreadPoolExecutor(
        3, 3, 0, TimeUnit.MILLISECONDS,
        new LinkedBlockingQueue<Runnable>(128),
        new ThreadPoolExecutor.DiscardOldestPolicy() // discard old task when full
    );
    private final Runnable task;
    private final int intervalMs;
    private Handler handler;
    /**
     * posted and pending are only touched on the main thread if schedule is called there; they are
     * not synchronized.
     */
    private boolean posted;
    private boolean pending;

    public DelayedTaskRunner(Runnable task, int delay){
        this.task = task;
        this.intervalMs = delay;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void schedule(){
        // The first call starts the loop and sets the pending flag, so the task runs on the
        // first pass of the loop.
        if(!posted){
            pending = true;
            handler.post(this);
            posted = true;
        }else{
            pending = true;
        }
    }

    @Override
    public void run() {
        if(pending){
            executor.execute(task);
            pending = false;
        }
        // Reposts itself unconditionally, so once started the loop polls every intervalMs forever
        // with no stop.
        handler.postDelayed(this, intervalMs);
    }
}
