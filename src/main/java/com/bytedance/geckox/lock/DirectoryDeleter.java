/*
 * Deletes a directory by renaming it aside and removing it on a background thread, so callers do
 * not wait for the recursive delete. The whole call is serialized on the pendingDeletes map. A
 * deletion proceeds only when FileLock.tryLockForDelete returns a lock; otherwise the call returns
 * without touching the directory.
 */
package com.bytedance.geckox.lock;

import android.util.Pair;

import com.bytedance.geckox.utils.BackgroundExecutor;
import com.bytedance.geckox.utils.FileLock;
import com.bytedance.geckox.utils.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class DirectoryDeleter {
    /**
     * Per-path pair of a FileLock and a counter; a non-zero counter blocks the rename.
     */
    private final static Map<String, Pair<FileLock, AtomicLong>> pendingDeletes = new HashMap<>();

    public static void deleteDirectory(String path) throws Exception {
        synchronized (pendingDeletes) {
            FileLock fileLock = FileLock.tryLockForDelete(path);
            // No lock means the directory is left alone and nothing is reported to the caller.
            if (fileLock == null) {
                return;
            }
            Pair<FileLock, AtomicLong> pendingDelete = pendingDeletes.get(path);
            if (pendingDelete != null) {
                if (pendingDelete.second.get() != 0) {
                    fileLock.unlock();
                    // Records this process id with the path instead of deleting now.
                    FileLock.markPendingDelete(path, android.os.Process.myPid());
                    return;
                }
            }
            File oldDir = new File(path);
            // The parent of the given path is moved, not the path itself: for path /a/b/c,
            // directory /a/b becomes /a/b--pending-delete.
            oldDir = oldDir.getParentFile();
            File to = new File(oldDir.getAbsolutePath() + "--pending-delete");
            final File pendingDir = to;
            if (oldDir.renameTo(to)) {
                fileLock.unlock();
                fileLock.close();
                BackgroundExecutor.get().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after the lock is released; the renamed directory is no longer at
                        // its old location.
                        FileUtils.delete(pendingDir);
                    }
                });
            } else {
                // When the rename fails the directory stays where it was and only the lock is
                // released.
                fileLock.unlock();
                fileLock.close();
            }
        }
    }
}
