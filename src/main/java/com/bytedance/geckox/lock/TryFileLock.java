/*
 * Non-blocking counterpart of BlockingFileLock: tryLock either returns a handle holding both an
 * in-process lock and a FileLock for the path, or returns null at once. Both acquire and release
 * run under the locks map's monitor. Null covers three cases: another thread holds the path,
 * FileLock.tryLock returns null, or it throws, which is also reported.
 */
package com.bytedance.geckox.lock;

import com.bytedance.geckox.utils.ErrorReporter;
import com.bytedance.geckox.utils.FileLock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 尝试获取文件锁,获取不到立即返回
 */
public class TryFileLock {
    /**
     * One ReentrantLock per path, created on first use and never removed.
     */
    private static final Map<String, Lock> locks = new HashMap<>();

    private FileLock fileLock;
    private String path;

    private TryFileLock(String path, FileLock fileLock) {
        this.path = path;
        this.fileLock = fileLock;
    }

    public static TryFileLock tryLock(String path) throws Exception {
        synchronized (locks) {
            Lock l1 = locks.get(path);
            if (l1 == null) {
                l1 = new ReentrantLock();
                locks.put(path, l1);
            }
            // A ReentrantLock's tryLock succeeds again for the thread already holding it, so only
            // other threads are turned away here.
            if (!l1.tryLock()) {
                return null;
            } else {
                FileLock fileLock;
                try {
                    fileLock = FileLock.tryLock(path);
                } catch (Exception e) {
                    // The in-process lock is released before returning null, so a failed attempt
                    // leaves nothing held.
                    l1.unlock();
                    ErrorReporter.report(new RuntimeException(e));
                    return null;
                }
                if (fileLock == null) {
                    l1.unlock();
                    return null;
                }

                return new TryFileLock(path, fileLock);
            }
        }
    }

    /**
     * Must be called by the thread that got the lock; the in-process lock is released in finally
     * even if releasing the file lock throws.
     */
    public void unlock2() {
        synchronized (locks) {
            try {
                fileLock.unlock();
                fileLock.close();
            } finally {
                Lock l1 = locks.get(path);
                l1.unlock();
            }
        }
    }
}
