/*
 * Stores each string in a file named by the hex of the key's UTF-8 bytes, and maps file names back
 * to keys when listing. There is one instance per process, built on the first get, and every
 * method is synchronized on it, so reads and writes of the cache never interleave.
 */
package com.ss.android.anywheredoor.cache.file;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

/**
 * File cache for mock data, too large for preferences: one file per key under the app's cache
 * folder (the key is hex-encoded into the file name, so any URL path is a valid key).
 */
public class ACache {
    private static volatile ACache instance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        if (instance == null) {
            synchronized (ACache.class) {
                if (instance == null) {
                    // Only the first caller's context picks the folder; later contexts are
                    // ignored.
                    instance = new ACache(new File(context.getCacheDir(), "anydoor_cache"));
                }
            }
        }
        return instance;
    }

    private File fileOf(String key) {
        StringBuilder sb = new StringBuilder();
        for (byte b : key.getBytes(StandardCharsets.UTF_8)) {
            // Example: the key "a/b" has the bytes 0x61, 0x2f and 0x62, so its file is named
            // 612f62.
            sb.append(String.format("%02x", b));
        }
        return new File(dir, sb.toString());
    }

    private static String keyOf(String fileName) {
        // Reverses fileOf two characters at a time, relying on every file in the folder having a
        // name that fileOf made.
        byte[] bytes = new byte[fileName.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(fileName.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** A null value removes the key. */
    public synchronized void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        try {
            // Recreates the folder on each write in case it was removed; write failures are
            // printed and otherwise dropped.
            dir.mkdirs();
            Files.write(fileOf(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The stored text, or null when there is none. */
    public synchronized String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        // False when there was no such file.
        return fileOf(key).delete();
    }

    public synchronized Set<String> keys() {
        Set<String> keys = new HashSet<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                keys.add(keyOf(f.getName()));
            }
        }
        return keys;
    }

    public synchronized void clear() {
        // Deletes only the files directly in the folder and leaves the folder itself.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
