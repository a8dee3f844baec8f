/*
 * Holds the executors and looper the host offers the install SDK. Each field is public and
 * optional, and may stay null.
 */
package com.bytedance.bdinstall;

import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Threads the host app lends the install SDK (ThreadHelper.applyOptions): a null one, or one set
 * after ThreadHelper made its own, is not used.
 */
public class ExecutorOptions {
    public Executor networkExecutor;
    public Executor ioExecutor;
    public Looper workLooper;
}
