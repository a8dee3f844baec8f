/*
 * Combines three locks to give one thread exclusive, blocking use of a path: a process-wide
 * ReentrantLock, a per-path ReentrantLock, and a FileLock on the path. lock acquires them in that
 * order and returns a handle; unlock releases them in reverse. The global lock stays held from
 * lock until unlock, so other threads block inside lock for that whole time.
 */
package com.bytedance.geckox.lock;

import com.bytedance.geckox.utils.FileLock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BlockingFileLock {

    /**
     * Per-path in-process locks; entries are added once per path and kept afterwards.
     */
    private static final Map<String, Lock> locks = new HashMap<>();

    private static ReentrantLock globalLock = new ReentrantLock();

    private FileLock fileLock;
    private String path;

    private BlockingFileLock(String path, FileLock fileLock) {
        this.path = path;
        this.fileLock = fileLock;
    }

    /**
     * Blocks until all three locks are held; any failure releases the global lock and rethrows the
     * original error.
     */
    public static BlockingFileLock lock(String path) throws Throwable {
        globalLock.lock();
        try {
            FileLock fileLock;
            fileLock = FileLock.lock(path);
            Lock l = locks.get(path);
            if (l == null) {
                l = new ReentrantLock();
                locks.put(path, l);
            }
            l.lock();
            return new BlockingFileLock(path, fileLock);
        } catch (Throwable t) {
            globalLock.unlock();
            throw t;
        }
    }

    /**
     * Must run on the thread that called lock, since a ReentrantLock can only be released by its
     * owner thread.
     */
    public void unlock() {
        try {
            fileLock.unlock();
            fileLock.close();
            Lock l1 = locks.get(path);
            if (l1 == null) {
                return;
            }
            l1.unlock();
        } finally {
            // Runs even if releasing the file lock throws, so other threads waiting in lock are
            // not left blocked.
            globalLock.unlock();
        }
    }
}
