/*
 * Wraps a RandomAccessFile and the java.nio lock held on the path plus ".lock"; the static
 * factories open that file, take the lock and hand back an instance that owns both. A holder calls
 * unlock to release the lock and then close to free the channel and file, since unlock alone
 * leaves the file open. The ".using" and ".pending-delete" siblings are plain marker files: only
 * the first one's existence and the second one's text matter, and this class never creates
 * ".using".
 */
package com.bytedance.geckox.utils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.OverlappingFileLockException;

/**
 * A lock on a package directory held through a ".lock" file beside it, so that two processes
 * (or an update and a reader) don't touch one channel's files at once. lock waits for the lock,
 * tryLock gives up (null) when someone else holds it. tryLockForDelete takes the lock only when
 * no reader has marked the directory in use; markPendingDelete leaves a note that the process
 * with the given pid wants it deleted once it's free.
 */
public class FileLock {

    private final RandomAccessFile file;
    private final FileChannel channel;
    /**
     * Set to null by unlock, so a second unlock does nothing.
     */
    private java.nio.channels.FileLock lock;

    private FileLock(RandomAccessFile file, java.nio.channels.FileLock lock) {
        this.file = file;
        this.channel = file.getChannel();
        this.lock = lock;
    }

    static File lockFile(String path) {
        // The lock file is a sibling of the path, not inside it: a/b/5 is locked through
        // a/b/5.lock.
        File lockFile = new File(path + ".lock");
        File parent = lockFile.getParentFile();
        if (parent != null) {
            // Creating the parents lets RandomAccessFile open the lock file even before the
            // channel's directory tree exists.
            parent.mkdirs();
        }
        return lockFile;
    }

    public static FileLock lock(String path) throws IOException {
        RandomAccessFile file = new RandomAccessFile(lockFile(path), "rw");
        try {
            // FileChannel.lock blocks until another process releases its lock; an overlapping lock
            // inside this JVM throws OverlappingFileLockException instead.
            return new FileLock(file, file.getChannel().lock());
        } catch (IOException | RuntimeException e) {
            // On any failure the file is closed before rethrowing, since no FileLock instance will
            // own it.
            file.close();
            throw e;
        }
    }

    public static FileLock tryLock(String path) throws IOException {
        RandomAccessFile file = new RandomAccessFile(lockFile(path), "rw");
        java.nio.channels.FileLock lock;
        try {
            // tryLock gives null at once when another process holds the lock, while a lock held
            // elsewhere in this JVM throws; both cases end up as null.
            lock = file.getChannel().tryLock();
        } catch (OverlappingFileLockException e) {
            lock = null;
        }
        if (lock == null) {
            // Closed on giving up, as no FileLock instance takes ownership of the file.
            file.close();
            return null;
        }
        return new FileLock(file, lock);
    }

    /** Takes the lock for deleting: null while the directory is held or marked in use. */
    public static FileLock tryLockForDelete(String path) throws IOException {
        // Only the marker's existence counts; its contents are not read.
        if (new File(path + ".using").exists()) {
            return null;
        }
        return tryLock(path);
    }

    /** Notes that process [pid] wants [path] deleted as soon as no one uses it. */
    public static void markPendingDelete(String path, int pid) throws IOException {
        File mark = new File(path + ".pending-delete");
        try (RandomAccessFile file = new RandomAccessFile(mark, "rw")) {
            // Truncated first so a shorter pid leaves no digits of an earlier, longer one: writing
            // 42 over 12345 would otherwise leave 42345.
            file.setLength(0);
            // writeBytes keeps the low byte of each char, which is exact for the ASCII digits of a
            // pid.
            file.writeBytes(String.valueOf(pid));
        }
    }

    public void unlock() {
        try {
            // isValid is false once the lock is released or its channel closed, so unlock after
            // close skips release.
            if (lock != null && lock.isValid()) {
                lock.release();
            }
        } catch (IOException e) {
            // A release failure becomes unchecked, and the finally still drops the reference, so a
            // later unlock won't retry it.
            throw new RuntimeException("unlock failed", e);
        } finally {
            lock = null;
        }
    }

    public void close() {
        // Closing the channel also releases any lock still held on it; channel first, then the
        // file, each failure ignored.
        CloseUtils.closeQuietly(channel);
        CloseUtils.closeQuietly(file);
    }
}
